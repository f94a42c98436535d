/*
 * Turns home-screen impressions into analytics impression events. Each Serializable variant builds
 * its own event in toEvent, tagging a dynamic event source with its campaign id; highlighted
 * products also pass product id and display name.
 */
package es.bridavia.tienda.modules.main.home.renderable

import events.CarouselEvent
import events.HeroBannerEvent
import events.ImpressionEvent
import events.ProductHighlightedEvent
import events.withCampaignId
import es.bridavia.tienda.analytics.common.EventSource
import java.io.Serializable

sealed interface HomeImpression : Serializable {
    /**
     * Nullable here, although each variant below declares a non-null return.
     */
    fun toEvent(): ImpressionEvent?

    data class HeroBannerImpression(val campaignId: String) : HomeImpression {
        override fun toEvent(): ImpressionEvent = HeroBannerEvent(
            source = EventSource.Dynamic("", "").withCampaignId(campaignId)
        )
    }

    data class CarouselImpression(val campaignId: String) : HomeImpression {
        override fun toEvent(): ImpressionEvent = CarouselEvent(
            source = EventSource.Dynamic("", "").withCampaignId(campaignId)
        )
    }

    data class ProductHighlightedImpression(
        val campaignId: String?,
        val productId: String,
        val displayName: String
    ) : HomeImpression {
        override fun toEvent(): ImpressionEvent = ProductHighlightedEvent(
            productId = productId,
            displayName = displayName,
            source = campaignId?.let { source -> EventSource.Dynamic("", "").withCampaignId(source) }
        )
    }
}
