/*
 * Function0 whose invoke builds and returns a value chosen by the step number fixed at
 * construction. Depending on the step, that value is Unit, a Java runtime version, a date-time
 * format object, a serializer, a fresh list or a value from CrashlyticsWorkers.Companion. Nothing
 * is cached here, so each call runs its case again. The format cases pass FormatStep instances as
 * callbacks, so their result depends on FormatStep's matching step numbers. Step 28, everything
 * above it and every negative step fall to the SortingMethod serializer.
 */
package app.callbacks;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import app.builders.BufferBuilder;
import app.datetime.DateFormatItem;
import app.datetime.DateFormatResult;
import app.datetime.DateFormats;
import app.datetime.DateTimeBuilder;
import app.datetime.DateTimeFormatResult;
import app.datetime.LocalTimeFormatResult;
import app.datetime.OffsetFormatBuilder;
import app.datetime.StructureBuilder;
import app.datetime.StructureFormat;
import app.datetime.TimeFormatBuilder;
import app.datetime.UtcOffsetFormatResult;
import app.datetime.UtcOffsetFormats;
import app.serialization.EnumSerializer;
import app.serialization.WrappedSerializer;
import app.serializers.CollectionSerializers;
import app.serializers.MapSerializers;
import app.serializers.NullableSerializers;
import app.serializers.PrimitiveSerializers;
import app.session.model.UserSession;
import app.session.model.UserSessionSerializerProvider;
import kotlin.text.StringsKt;
import app.version.AppVersion;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.model.servicerating.PreviousAnswersSerializer;
import es.bridavia.tienda.model.servicerating.ServiceRatingChoiceSerializer;
import es.bridavia.tienda.model.servicerating.ServiceRatingStep;
import es.bridavia.tienda.model.servicerating.ServiceRatingStepCompanion;

import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.Padding;

// Lazily created default values, selected by the step number.
public final class DefaultValueFactory implements Function0 {
    /**
     * Set once in the constructor and read only by invoke; any int is accepted, and unlisted
     * values take the default branch.
     */
    public final int step;

    public DefaultValueFactory(int i) {
        this.step = i;
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            // Steps 0 through 5 all return the Unit singleton.
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                AppVersion fallback = AppVersion.current;
                String str = System.getProperty("java.version");
                // getClass() dereferences the property before the try, so a missing java.version
                // throws NullPointerException instead of reaching the AppVersion.current fallback.
                str.getClass();
                try {
                    // Splits a version such as "1.8.0_292" into its name and numeric update part
                    List parts = StringsKt.split(str, new char[]{'-', '_'}, false, 0);
                    // Only exactly two parts give a numeric update. "17.0.2" splits into one part
                    // and "17.0.2-ea_3" into three, so both take the -1 path below.
                    if (parts.size() == 2) {
                        return new AppVersion((String) parts.get(0), Integer.parseInt((String) parts.get(1)));
                    }
                    return new AppVersion(str, -1);
                } catch (Throwable th) {
                    return AppVersion.current;
                }
            case 7:
                TimeFormatBuilder timeFormatBuilder = new TimeFormatBuilder(new BufferBuilder(5), 0);
                a_2.O(timeFormatBuilder);
                com.bumptech.glide.f_2.I(timeFormatBuilder, '-');
                a_2.K(timeFormatBuilder);
                com.bumptech.glide.f_2.I(timeFormatBuilder, '-');
                Padding padding = Padding.NONE;
                // The value returned by build() is discarded; the result is made from the builder
                // itself through a_2.c.
                timeFormatBuilder.build();
                return new DateFormatResult(a_2.c(timeFormatBuilder));
            case 8:
                // Step 8 makes the same calls as step 7, without the two f_2.I calls with '-'.
                TimeFormatBuilder timeFormatBuilder2 = new TimeFormatBuilder(new BufferBuilder(5), 0);
                a_2.O(timeFormatBuilder2);
                a_2.K(timeFormatBuilder2);
                Padding padding2 = Padding.NONE;
                timeFormatBuilder2.build();
                return new DateFormatResult(a_2.c(timeFormatBuilder2));
            case 9:
                DateTimeBuilder dateTimeBuilder = new DateTimeBuilder(new BufferBuilder(5));
                // The shared date format comes from getValue() and is cast to DateFormatItem
                // before it is appended.
                dateTimeBuilder.appendDate((DateFormatItem) DateFormats.dateFormat.getValue());
                // FormatStep 17 and 18 pass 't' and 'T' to f_2.I. Step 17 goes in the array and
                // step 18 is the last argument to f_2.G.
                com.bumptech.glide.f_2.G(dateTimeBuilder, new Function1[]{new FormatStep(17)}, new FormatStep(18));
                dateTimeBuilder.setOffset((UtcOffsetFormatResult) UtcOffsetFormats.offsetFormat.getValue());
                return new DateTimeFormatResult(a_2.c(dateTimeBuilder));
            case 10:
                OffsetFormatBuilder offsetFormatBuilder = new OffsetFormatBuilder(new BufferBuilder(5));
                a_2.n(offsetFormatBuilder);
                com.bumptech.glide.f_2.I(offsetFormatBuilder, ':');
                a_2.J(offsetFormatBuilder);
                // FormatStep 19 only null-checks its builder. Step 20 adds ':' and a_2.N, then
                // hands step 21 to f_2.l0 with an empty string.
                com.bumptech.glide.f_2.G(offsetFormatBuilder, new Function1[]{new FormatStep(19)}, new FormatStep(20));
                return new UtcOffsetFormatResult(a_2.c(offsetFormatBuilder));
            case 11:
                StructureBuilder structureBuilder = new StructureBuilder(new BufferBuilder(5));
                // FormatStep 25 appends the literal "z". Step 26 hands "Z" and step 29 to f_2.l0,
                // and step 29 runs FormatStep's default branch.
                com.bumptech.glide.f_2.G(structureBuilder, new Function1[]{new FormatStep(25)}, new FormatStep(26));
                return new StructureFormat(a_2.c(structureBuilder));
            case 12:
                StructureBuilder structureBuilder2 = new StructureBuilder(new BufferBuilder(5));
                // FormatStep 27 also appends "z". Step 28 pairs "Z" with DefaultDayCallback(0)
                // instead of another FormatStep.
                com.bumptech.glide.f_2.G(structureBuilder2, new Function1[]{new FormatStep(27)}, new FormatStep(28));
                return new StructureFormat(a_2.c(structureBuilder2));
            case 13:
                StructureBuilder structureBuilder3 = new StructureBuilder(new BufferBuilder(5));
                a_2.L(structureBuilder3);
                a_2.M(structureBuilder3);
                return new StructureFormat(a_2.c(structureBuilder3));
            case 14:
                // Like step 7, except that the builder flag is 1, the trailing '-' and build() are
                // skipped, and the result is a LocalTimeFormatResult with flag 1.
                TimeFormatBuilder timeFormatBuilderForInstantOfDate = new TimeFormatBuilder(new BufferBuilder(5), 1);
                a_2.O(timeFormatBuilderForInstantOfDate);
                com.bumptech.glide.f_2.I(timeFormatBuilderForInstantOfDate, '-');
                a_2.K(timeFormatBuilderForInstantOfDate);
                return new LocalTimeFormatResult(a_2.c(timeFormatBuilderForInstantOfDate), 1);
            case 15:
                // WrappedSerializer takes a shared INSTANCE plus an int: 0 here and in steps 17,
                // 18 and 25, and 2 in steps 16, 26 and 27.
                return new WrappedSerializer(PrimitiveSerializers.INSTANCE, 0);
            case 16:
                // Steps 16 and 26 build identical serializers.
                return new WrappedSerializer(CollectionSerializers.INSTANCE, 2);
            case 17:
                ServiceRatingStepCompanion companion = ServiceRatingStep.Companion;
                return new WrappedSerializer(ServiceRatingChoiceSerializer.INSTANCE, 0);
            case 18:
                ServiceRatingStepCompanion companion2 = ServiceRatingStep.Companion;
                return new WrappedSerializer(PreviousAnswersSerializer.INSTANCE, 0);
            case 19:
                WeekDay[] weekDayArrValues = WeekDay.values();
                weekDayArrValues.getClass();
                // values() returns a new array on each call, so each serializer built here gets
                // its own copy of the constants. The first argument is the enum's qualified name.
                return new EnumSerializer("io.ktor.util.date.WeekDay", weekDayArrValues);
            case 20:
                Month[] monthArrValues = Month.values();
                monthArrValues.getClass();
                return new EnumSerializer("io.ktor.util.date.Month", monthArrValues);
            case 21:
                // A new empty list on every call, so no two callers share one.
                return new ArrayList();
            case 22:
                // Steps 22, 23 and 24 return CrashlyticsWorkers.Companion's c(), a() and b() in
                // that order.
                return CrashlyticsWorkers.Companion.c();
            case 23:
                return CrashlyticsWorkers.Companion.a();
            case 24:
                return CrashlyticsWorkers.Companion.b();
            case 25:
                return new WrappedSerializer(NullableSerializers.INSTANCE, 0);
            case 26:
                return new WrappedSerializer(CollectionSerializers.INSTANCE, 2);
            case 27:
                return new WrappedSerializer(MapSerializers.INSTANCE, 2);
            case 28:
                Object sessionCompanion = UserSession.Companion;
                // Step 28 and every unlisted step, including negatives, return this serializer, so
                // an out-of-range step gets this value rather than an exception.
                return SortingMethod.Companion.serializer();
            default:
                Object sessionCompanion2 = UserSession.Companion;
                return SortingMethod.Companion.serializer();
        }
    }
}
