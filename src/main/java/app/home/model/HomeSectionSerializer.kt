/*
 * Builds the kotlinx SealedClassSerializer that reads and writes HomeSection values
 * polymorphically. The subclass array and the serializer array are matched by position, so each
 * serializer must sit at the same index as its class. Adding a section type means adding to both
 * arrays in step.
 */
package app.home.model

import es.bridavia.tienda.repository.cart.JsonClassDiscriminatorImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object HomeSectionSerializer {

    /**
     * A new serializer is built on each call. The last array passes class-level annotations, here
     * a single JsonClassDiscriminatorImpl.
     */
    fun serializer(): KSerializer<HomeSection> = SealedClassSerializer(
        "es.bridavia.tienda.model.home.HomeSection",
        HomeSection::class,
        arrayOf(
            Banner::class, Carousel::class, Grid::class,
            HighlightedProductSection::class, HighlightedProductListSection::class,
            NotificationSection::class, WidgetSerializer::class,
            VideoSection::class
        ),
        arrayOf(
            BannerSerializer, CarouselSerializer, GridSerializer,
            HighlightedProductSerializer, HighlightedProductListSerializer,
            NotificationSerializer, HomeWidgetSerializerSerializer,
            HomeVideoSerializer
        ),
        arrayOf(JsonClassDiscriminatorImpl(3))
    )
}
