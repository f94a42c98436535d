package analytics

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine

/**
 * The trace of a product card shown in a product list (PLP) for a product that came from a
 * search and so can be traced (Product.isTrackable).
 */
class PlpProductCardTraceEvent(
    val orderLine: OrderLine,
    val eventProperties: EventProperties,
) : NamedProperties() {
    override val name: String get() = "plp_product_card_trace"

    override val properties: Map<String, Any?>
        get() = productCardProperties(orderLine, eventProperties)
}

/** The properties of an event about a product card in a list: the product and where its card is. */
internal fun productCardProperties(orderLine: OrderLine, eventProperties: EventProperties): Map<String, Any?> = mapOf(
    "product_id" to orderLine.product.id,
    "source" to eventProperties.source.value,
    "layout" to eventProperties.layout.code,
    "position" to eventProperties.productEventProperties.position,
    "section" to eventProperties.productEventProperties.section,
)
