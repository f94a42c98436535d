/*
 * Builds kotlinx serializers on demand, choosing each one by the integer id fixed at construction.
 * invoke makes a fresh serializer on every call from a switch over that id. The ids cover list
 * serializers for home model elements, a contextual list of home sections, enum serializers for
 * the home notification type, and several insights event types and lists. Several ids return the
 * same kind of serializer.
 */
package app.home.model;

import com.algolia.client.model.insights.AddToCartEvent;
import com.algolia.client.model.insights.ClickEvent;
import com.algolia.client.model.insights.ConversionEvent;

import app.order.serializers.OrderMiniSerializer;
import app.product.serializers.ProductSerializer;

import es.bridavia.tienda.model.home.HomeNotification;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class LazySerializerProvider implements Function0 {
    /**
     * Selects which branch invoke takes. Ids 0 to 28 each have a case, and any other value,
     * negatives included, falls through to default.
     */
    public final int id;

    public LazySerializerProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // A list serializer whose elements use HomeBannerSerializer.
                return new ArrayListSerializer(HomeBannerSerializer.INSTANCE);
            case 1: {
                // reading a Companion field makes sure its class is initialized
                HomeCompanion homeCompanion = Home.Companion;
                // The KClass for List is the lookup key for a contextual serializer.
                KClass listClass = Reflection.getOrCreateKotlinClass(List.class);
                HomeSectionCompanion sectionCompanion = HomeSection.Companion;
                KSerializer sectionSerializer = sectionCompanion.serializer();
                ArrayListSerializer listSerializer = new ArrayListSerializer(sectionSerializer);
                KSerializer[] typeArgumentSerializers = {sectionCompanion.serializer()};
                // The library uses a serializer registered for List in the format's module when
                // one is present. Otherwise it falls back to the ArrayListSerializer of sections
                // built above.
                return new ContextualSerializer(listClass, listSerializer, typeArgumentSerializers);
            }
            case 2: {
                HomeHighlightedProductListCompanion companion = HomeHighlightedProductList.Companion;
                // The Companion read only initializes the class. The value returned does not
                // depend on it.
                return new ArrayListSerializer(HighlightedProductSerializer.INSTANCE);
            }
            case 3: {
                HomeNotificationCompanion companion = HomeNotification.Companion;
                // Returns whatever serializer the enum's companion provides, not the one case 4
                // builds directly.
                return HomeNotification.Type.Companion.serializer();
            }
            case 4:
                // Serial names are matched to constants by position, so values()[0] is read and
                // written as "info" and values()[1] as "warning". The null entries mean no
                // per-constant annotations.
                return EnumsKt.createMarkedEnumSerializer("es.bridavia.tienda.model.home.HomeNotification.Type", HomeNotification.Type.values(), new String[]{"info", "warning"}, new Annotation[][]{null, null});
            case 5: {
                HomeProductListCompanion companion = HomeProductList.Companion;
                // Cases 5, 6 and 7 each return a new list serializer over ProductSerializer. Only
                // the companion each one reads differs.
                return new ArrayListSerializer(ProductSerializer.INSTANCE);
            }
            case 6: {
                HomeSectionDetailCompanion companion = HomeSectionDetail.Companion;
                return new ArrayListSerializer(ProductSerializer.INSTANCE);
            }
            case 7: {
                HomeVideoProductCompanion companion = HomeVideoProduct.Companion;
                return new ArrayListSerializer(ProductSerializer.INSTANCE);
            }
            case 8:
                return new ArrayListSerializer(OrderMiniSerializer.INSTANCE);
            case 9:
                // A one-constant enum whose single value uses the serial name "addToCart". Cases
                // 20 and 28 follow the same pattern for the click and conversion enums.
                return EnumsKt.createMarkedEnumSerializer("com.algolia.client.model.insights.AddToCartEvent", AddToCartEvent.values(), new String[]{"addToCart"}, new Annotation[][]{null});
            case 10:
                return ConversionEvent.Companion.serializer();
            case 11:
                return AddToCartEvent.Companion.serializer();
            case 12:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 13:
                return new ArrayListSerializer(q4.t0_2.a);
            case 14:
                return new q4.k0_2(3);
            case 15:
                return ConversionEvent.Companion.serializer();
            case 16:
                return AddToCartEvent.Companion.serializer();
            case 17:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 18:
                return new ArrayListSerializer(q4.w0_2.a);
            case 19:
                return new q4.k0_2(3);
            case 20:
                return EnumsKt.createMarkedEnumSerializer("com.algolia.client.model.insights.ClickEvent", ClickEvent.values(), new String[]{"click"}, new Annotation[][]{null});
            case 21:
                return ClickEvent.Companion.serializer();
            case 22:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 23:
                return ClickEvent.Companion.serializer();
            case 24:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 25:
                return ClickEvent.Companion.serializer();
            case 26:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 27:
                return new ArrayListSerializer(IntSerializer.INSTANCE);
            case 28:
                return EnumsKt.createMarkedEnumSerializer("com.algolia.client.model.insights.ConversionEvent", ConversionEvent.values(), new String[]{"conversion"}, new Annotation[][]{null});
            default:
                // Ids 10, 15 and any unlisted id, for example 29, all return the ConversionEvent
                // companion's serializer.
                return ConversionEvent.Companion.serializer();
        }
    }
}
