package es.bridavia.tienda.analytics.events.click

import analytics.NamedProperties

/**
 * A click on an order line that was prepared incomplete or not at all.
 */
class OrderLineUnavailableClickEvent(val status: Status) : NamedProperties() {

    override val name: String = "order_line_unavailable_click"

    override val properties: Map<String, Any?>
        get() = mapOf("status" to status.value)

    /** value is the name sent to analytics. */
    enum class Status(val value: String) {
        INCOMPLETE("incomplete"),
        UNAVAILABLE("unavailable"),
    }
}
