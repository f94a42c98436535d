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

import nl.u1_2;

/**
 * Each id maps to one fixed result in invoke. The id is set once in the constructor.
 */
public final class LazySerializerProvider implements Function0 {
    public final int id;

    public LazySerializerProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Cases using new build a fresh object on every call. Nothing is cached here.
        switch (this.id) {
            case 0:
                return new nl.d_2(HomeBannerSerializer.INSTANCE, 0);
            case 1: {
                // reading a Companion field makes sure its class is initialized
                HomeCompanion homeCompanion = Home.Companion;
                KClass listClass = Reflection.a.b(List.class);
                HomeSectionCompanion sectionCompanion = HomeSection.Companion;
                jl.d_2 sectionSerializer = sectionCompanion.serializer();
                nl.d_2 listSerializer = new nl.d_2(sectionSerializer, 0);
                // One entry, matching the single type parameter of List.
                jl.d_2[] typeArgumentSerializers = {sectionCompanion.serializer()};
                return new jl.b_2(listClass, listSerializer, typeArgumentSerializers);
            }
            case 2: {
                HomeHighlightedProductListCompanion companion = HomeHighlightedProductList.Companion;
                return new nl.d_2(HighlightedProductSerializer.INSTANCE, 0);
            }
            case 3: {
                HomeNotificationCompanion companion = HomeNotification.Companion;
                return HomeNotification.Type.Companion.serializer();
            }
            case 4:
                // The names array and the annotation array have the same length, two each here.
                // Keep them paired if the names change.
                return nl.f1_2.d("es.bridavia.tienda.model.home.HomeNotification.Type", HomeNotification.Type.values(), new String[]{"info", "warning"}, new Annotation[][]{null, null});
            case 5: {
                HomeProductListCompanion companion = HomeProductList.Companion;
                return new nl.d_2(ProductSerializer.INSTANCE, 0);
            }
            case 6: {
                HomeSectionDetailCompanion companion = HomeSectionDetail.Companion;
                return new nl.d_2(ProductSerializer.INSTANCE, 0);
            }
            case 7: {
                HomeVideoProductCompanion companion = HomeVideoProduct.Companion;
                return new nl.d_2(ProductSerializer.INSTANCE, 0);
            }
            case 8:
                return new nl.d_2(OrderMiniSerializer.INSTANCE, 0);
            case 9:
                // One name with one null annotation entry. Ids 20 and 28 follow the same pattern
                // for ClickEvent and ConversionEvent.
                return nl.f1_2.d("com.algolia.client.model.insights.AddToCartEvent", AddToCartEvent.values(), new String[]{"addToCart"}, new Annotation[][]{null});
            case 10:
                return ConversionEvent.Companion.serializer();
            case 11:
                return AddToCartEvent.Companion.serializer();
            case 12:
                return new nl.d_2(u1_2.a, 0);
            case 13:
                return new nl.d_2(q4.t0_2.a, 0);
            case 14:
                return new q4.k0_2(3);
            case 15:
                // Ids 15 and 16 build the same results as 10 and 11, and 19 the same as 14.
                return ConversionEvent.Companion.serializer();
            case 16:
                return AddToCartEvent.Companion.serializer();
            case 17:
                return new nl.d_2(u1_2.a, 0);
            case 18:
                return new nl.d_2(q4.w0_2.a, 0);
            case 19:
                return new q4.k0_2(3);
            case 20:
                return nl.f1_2.d("com.algolia.client.model.insights.ClickEvent", ClickEvent.values(), new String[]{"click"}, new Annotation[][]{null});
            case 21:
                return ClickEvent.Companion.serializer();
            case 22:
                return new nl.d_2(u1_2.a, 0);
            case 23:
                return ClickEvent.Companion.serializer();
            case 24:
                return new nl.d_2(u1_2.a, 0);
            case 25:
                return ClickEvent.Companion.serializer();
            case 26:
                return new nl.d_2(u1_2.a, 0);
            case 27:
                return new nl.d_2(nl.m0_2.a, 0);
            case 28:
                return nl.f1_2.d("com.algolia.client.model.insights.ConversionEvent", ConversionEvent.values(), new String[]{"conversion"}, new Annotation[][]{null});
            // Any id outside 0 to 28, negative ones included, lands here and gets the
            // ConversionEvent serializer, like ids 10 and 15.
            default:
                return ConversionEvent.Companion.serializer();
        }
    }
}
