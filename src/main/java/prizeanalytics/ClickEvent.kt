package prizeanalytics

import analytics.NamedProperties
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine

/** A tap on a prize product (one given away at no price) in a list: it opens no detail, only this is tracked. */
class ClickEvent(private val orderLine: OrderLine, private val eventProperties: EventProperties) : NamedProperties() {
    override val name: String get() = "prize_product_click"

    override val properties: Map<String, Any?>
        get() = mapOf(
            "product_id" to orderLine.product.id,
            "display_name" to orderLine.product.displayName,
            "source" to eventProperties.source.toString(),
        )
}
