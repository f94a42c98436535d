package analytics

import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.model.orderline.OrderLine

/** A tap on a product that is temporarily unavailable: its detail does not open. */
class ProductUnavailableClickEvent(
    val orderLine: OrderLine,
    val eventProperties: EventProperties,
) : NamedProperties() {
    override val name: String get() = "product_unavailable_click"

    override val properties: Map<String, Any?>
        get() = productCardProperties(orderLine, eventProperties)
}
