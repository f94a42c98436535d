/*
 * Function1 callback whose invoke configures the builder passed in, choosing its actions by the
 * step number fixed at construction, and every case returns Unit. Steps reach one another by
 * creating new FormatStep instances and passing them to f_2.G or f_2.l0. Step 3 reaches 9 to 13;
 * step 8 reaches 4, 5, 6, 14, 15 and 16; step 6 reaches 7; 20 reaches 21; 23 reaches 22; 26
 * reaches 29; and 29 reaches 24. DefaultValueFactory passes in steps 17 to 20 and 25 to 28. The
 * argument must have the type its case casts to, or a ClassCastException is thrown.
 */
package app.callbacks;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import app.datetime.DateBuilder;
import app.datetime.DateFormatItem;
import app.datetime.DateFormats;
import app.datetime.DayOfWeekNameFormat;
import app.datetime.DefaultDayCallback;
import app.datetime.LocalTimeBuilder;
import app.datetime.MonthNameFormat;
import app.datetime.StructureFormat;
import app.datetime.StructureFormats;
import app.datetime.TimeBuilder;
import app.datetime.TimeOnlyBuilder;
import app.datetime.ZoneBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.Padding;

// Format-building steps, selected by the step number.
public final class FormatStep implements Function1 {
    /**
     * Set once in the constructor. Any value outside 0 to 28 runs the default branch, which step
     * 26 reaches by creating step 29.
     */
    public final int step;

    public FormatStep(int i) {
        this.step = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case except step 2 calls getClass() on its cast argument, so a null argument
        // throws NullPointerException there.
        switch (this.step) {
            // Steps 0 and 1 only check that the argument is a non-null Integer.
            case 0:
                ((Integer) obj).getClass();
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj).getClass();
                return Unit.INSTANCE;
            case 2:
                // Step 2 casts to String and ignores the value; null passes the cast and still
                // yields Unit.
                String text = (String) obj;
                Unit unit = Unit.INSTANCE;
                return unit;
            case 3:
                // Step 3 works in this order. It passes the shared date format to a_2.e, then
                // calls f_2.G with step 9 ('t') in the array and step 10 ('T') last. Next come
                // a_2.n, ':', a_2.J, ':' and a_2.N, then f_2.l0 with an empty string and step 11.
                // Last is f_2.G with step 12 (a_2.L) in the array and step 13 (the default
                // structure format).
                DateBuilder appendDate = (DateBuilder) obj;
                appendDate.getClass();
                a_2.e(appendDate, (DateFormatItem) DateFormats.dateFormat.getValue());
                com.bumptech.glide.f_2.G(appendDate, new Function1[]{new FormatStep(9)}, new FormatStep(10));
                a_2.n(appendDate);
                com.bumptech.glide.f_2.I(appendDate, ':');
                a_2.J(appendDate);
                com.bumptech.glide.f_2.I(appendDate, ':');
                a_2.N(appendDate);
                com.bumptech.glide.f_2.l0(appendDate, "", new FormatStep(11));
                com.bumptech.glide.f_2.G(appendDate, new Function1[]{new FormatStep(12)}, new FormatStep(13));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 4:
                DateBuilder amPmMarker = (DateBuilder) obj;
                amPmMarker.getClass();
                // Steps 4 and 5 pass the strings "UT" and "Z" to a_2.d; step 8 puts both in the
                // array given to f_2.G.
                a_2.d(amPmMarker, "UT");
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 5:
                DateBuilder amPmMarker2 = (DateBuilder) obj;
                amPmMarker2.getClass();
                a_2.d(amPmMarker2, "Z");
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 6:
                DateBuilder alternativeParsing = (DateBuilder) obj;
                alternativeParsing.getClass();
                // Step 6 pairs the string "GMT" with step 7, which passes the value of
                // StructureFormats.gmtFormat to a_2.j.
                com.bumptech.glide.f_2.l0(alternativeParsing, "GMT", new FormatStep(7));
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            case 7:
                DateBuilder alternativeParsing2 = (DateBuilder) obj;
                alternativeParsing2.getClass();
                a_2.j(alternativeParsing2, (StructureFormat) StructureFormats.gmtFormat.getValue());
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            case 8:
                DateBuilder alternativeParsing3 = (DateBuilder) obj;
                alternativeParsing3.getClass();
                // Step 8 works in this order. It calls f_2.G with step 14 (null check only) in the
                // array and step 15 (day-of-week names then ", ") last, then a_2.f with
                // Padding.NONE. Next come ' ', month names, ' ', a_2.O, ' ', a_2.n, ':' and a_2.J,
                // then step 16 behind an empty string, then " ". Last, f_2.G takes steps 4 and 5
                // in the array and step 6.
                com.bumptech.glide.f_2.G(alternativeParsing3, new Function1[]{new FormatStep(14)}, new FormatStep(15));
                a_2.f(alternativeParsing3, Padding.NONE);
                com.bumptech.glide.f_2.I(alternativeParsing3, ' ');
                // The getClass() call null-checks e_2.b before it is wrapped in MonthNameFormat;
                // step 15 does the same with d_2.b.
                kotlinx.datetime.format.e_2.b.getClass();
                alternativeParsing3.append(new kotlinx.datetime.internal.format.c_2(new MonthNameFormat(kotlinx.datetime.format.e_2.b)));
                com.bumptech.glide.f_2.I(alternativeParsing3, ' ');
                a_2.O(alternativeParsing3);
                com.bumptech.glide.f_2.I(alternativeParsing3, ' ');
                a_2.n(alternativeParsing3);
                com.bumptech.glide.f_2.I(alternativeParsing3, ':');
                a_2.J(alternativeParsing3);
                com.bumptech.glide.f_2.l0(alternativeParsing3, "", new FormatStep(16));
                a_2.d(alternativeParsing3, " ");
                com.bumptech.glide.f_2.G(alternativeParsing3, new Function1[]{new FormatStep(4), new FormatStep(5)}, new FormatStep(6));
                Unit unit7 = Unit.INSTANCE;
                return unit7;
            case 9:
                DateBuilder optionalInternal = (DateBuilder) obj;
                optionalInternal.getClass();
                com.bumptech.glide.f_2.I(optionalInternal, 't');
                Unit unit8 = Unit.INSTANCE;
                return unit8;
            case 10:
                DateBuilder optionalInternal2 = (DateBuilder) obj;
                optionalInternal2.getClass();
                com.bumptech.glide.f_2.I(optionalInternal2, 'T');
                Unit unit9 = Unit.INSTANCE;
                return unit9;
            case 11:
                DateBuilder invoke = (DateBuilder) obj;
                invoke.getClass();
                // Step 11 places '.' before a_2.l, the same pair that step 21 adds to a
                // TimeBuilder.
                com.bumptech.glide.f_2.I(invoke, '.');
                a_2.l(invoke);
                Unit unit10 = Unit.INSTANCE;
                return unit10;
            case 12:
                DateBuilder invoke2 = (DateBuilder) obj;
                invoke2.getClass();
                a_2.L(invoke2);
                Unit unit11 = Unit.INSTANCE;
                return unit11;
            case 13:
                DateBuilder invoke3 = (DateBuilder) obj;
                invoke3.getClass();
                a_2.j(invoke3, (StructureFormat) StructureFormats.defaultFormat.getValue());
                Unit unit12 = Unit.INSTANCE;
                return unit12;
            case 14:
                DateBuilder invoke4 = (DateBuilder) obj;
                invoke4.getClass();
                // Step 14 does nothing beyond its null check; step 8 uses it as the only array
                // entry of an f_2.G call.
                Unit unit13 = Unit.INSTANCE;
                return unit13;
            case 15:
                DateBuilder invoke5 = (DateBuilder) obj;
                invoke5.getClass();
                kotlinx.datetime.format.d_2.b.getClass();
                invoke5.appendDayOfWeek(new kotlinx.datetime.internal.format.c_2(new DayOfWeekNameFormat(kotlinx.datetime.format.d_2.b)));
                a_2.d(invoke5, ", ");
                Unit unit14 = Unit.INSTANCE;
                return unit14;
            case 16:
                DateBuilder invoke6 = (DateBuilder) obj;
                invoke6.getClass();
                // Step 16 adds ':' then a_2.N; step 20 makes the same two calls on a TimeBuilder.
                com.bumptech.glide.f_2.I(invoke6, ':');
                a_2.N(invoke6);
                Unit unit15 = Unit.INSTANCE;
                return unit15;
            case 17:
                TimeOnlyBuilder invoke7 = (TimeOnlyBuilder) obj;
                invoke7.getClass();
                // Steps 17 and 18 repeat steps 9 and 10 ('t' and 'T') for a TimeOnlyBuilder, as
                // used by DefaultValueFactory step 9.
                com.bumptech.glide.f_2.I(invoke7, 't');
                Unit unit16 = Unit.INSTANCE;
                return unit16;
            case 18:
                TimeOnlyBuilder invoke8 = (TimeOnlyBuilder) obj;
                invoke8.getClass();
                com.bumptech.glide.f_2.I(invoke8, 'T');
                Unit unit17 = Unit.INSTANCE;
                return unit17;
            case 19:
                ((TimeBuilder) obj).getClass();
                Unit unit18 = Unit.INSTANCE;
                return unit18;
            case 20:
                TimeBuilder invoke9 = (TimeBuilder) obj;
                invoke9.getClass();
                com.bumptech.glide.f_2.I(invoke9, ':');
                a_2.N(invoke9);
                // Step 20 chains step 21 through f_2.l0 with an empty string.
                com.bumptech.glide.f_2.l0(invoke9, "", new FormatStep(21));
                Unit unit19 = Unit.INSTANCE;
                return unit19;
            case 21:
                TimeBuilder alternativeParsing4 = (TimeBuilder) obj;
                alternativeParsing4.getClass();
                com.bumptech.glide.f_2.I(alternativeParsing4, '.');
                // Step 21 ends by adding the fraction-of-second field after the decimal point.
                a_2.l(alternativeParsing4);
                Unit unit20 = Unit.INSTANCE;
                return unit20;
            case 22:
                LocalTimeBuilder invoke10 = (LocalTimeBuilder) obj;
                invoke10.getClass();
                Padding padding = Padding.NONE;
                // Step 22 calls build() and discards its result; step 23 reaches it through f_2.l0
                // after a_2.M.
                invoke10.build();
                Unit unit21 = Unit.INSTANCE;
                return unit21;
            case 23:
                LocalTimeBuilder amPmMarker3 = (LocalTimeBuilder) obj;
                amPmMarker3.getClass();
                a_2.M(amPmMarker3);
                com.bumptech.glide.f_2.l0(amPmMarker3, "", new FormatStep(22));
                Unit unit22 = Unit.INSTANCE;
                return unit22;
            case 24:
                LocalTimeBuilder amPmMarker4 = (LocalTimeBuilder) obj;
                amPmMarker4.getClass();
                // Step 24 adds ':' and calls build(); it is reached from the default branch.
                com.bumptech.glide.f_2.I(amPmMarker4, ':');
                Padding padding2 = Padding.NONE;
                amPmMarker4.build();
                Unit unit23 = Unit.INSTANCE;
                return unit23;
            case 25:
                // The ZoneBuilder variable holds the argument cast to LocalTimeBuilder, which
                // compiles only because LocalTimeBuilder is assignable to ZoneBuilder; step 27
                // does the same.
                ZoneBuilder invoke11 = (LocalTimeBuilder) obj;
                invoke11.getClass();
                invoke11.appendLiteral("z");
                Unit unit24 = Unit.INSTANCE;
                return unit24;
            case 26:
                LocalTimeBuilder invoke12 = (LocalTimeBuilder) obj;
                invoke12.getClass();
                // Step 29 is not a listed case, so the switch sends it to the default branch.
                com.bumptech.glide.f_2.l0(invoke12, "Z", new FormatStep(29));
                Unit unit25 = Unit.INSTANCE;
                return unit25;
            case 27:
                ZoneBuilder invoke13 = (LocalTimeBuilder) obj;
                invoke13.getClass();
                invoke13.appendLiteral("z");
                Unit unit26 = Unit.INSTANCE;
                return unit26;
            case 28:
                LocalTimeBuilder invoke14 = (LocalTimeBuilder) obj;
                invoke14.getClass();
                // Step 28 differs from step 26 only in handing DefaultDayCallback(0) to f_2.l0
                // instead of step 29.
                com.bumptech.glide.f_2.l0(invoke14, "Z", new DefaultDayCallback(0));
                Unit unit27 = Unit.INSTANCE;
                return unit27;
            default:
                LocalTimeBuilder invoke15 = (LocalTimeBuilder) obj;
                invoke15.getClass();
                // Default branch, for step 29 and any unlisted value: a_2.L, ':', a_2.M, then step
                // 24 behind an empty string through f_2.l0.
                a_2.L(invoke15);
                com.bumptech.glide.f_2.I(invoke15, ':');
                a_2.M(invoke15);
                com.bumptech.glide.f_2.l0(invoke15, "", new FormatStep(24));
                Unit unit28 = Unit.INSTANCE;
                return unit28;
        }
    }
}
