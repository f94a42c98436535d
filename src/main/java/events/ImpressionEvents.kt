package events

import analytics.NamedProperties
import es.bridavia.tienda.analytics.common.EventSource

// The home's section impressions (HomeImpression.toEvent).

/** A home section seen: its source carries the campaign it belongs to. */
abstract class ImpressionEvent(val source: EventSource?) : NamedProperties() {
    override fun properties(): Map<String, Any?> =
        mapOf("source" to source?.name, "campaign_id" to source?.code)
}

/** The home's hero banner seen. */
class HeroBannerEvent(source: EventSource) : ImpressionEvent(source) {
    override fun name2(): String = "hero_banner_view"
}

/** A home carousel seen. */
class CarouselEvent(source: EventSource) : ImpressionEvent(source) {
    override fun name2(): String = "carousel_view"
}

/** A highlighted product seen. */
class ProductHighlightedEvent(
    val productId: String,
    val displayName: String,
    source: EventSource?,
) : ImpressionEvent(source) {
    override fun name2(): String = "product_highlighted_view"

    override fun properties(): Map<String, Any?> =
        super.properties() + mapOf("product_id" to productId, "product_name" to displayName)
}

/** The same source, as the campaign's: its code is the campaign id. */
fun EventSource.withCampaignId(campaignId: String): EventSource = EventSource.Dynamic(name, campaignId)
