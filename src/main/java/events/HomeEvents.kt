package events

import analytics.NamedProperties
import es.bridavia.tienda.analytics.events.click.EditOrderProductsClickSource
import es.bridavia.tienda.model.order.OrderMini

// The home's pending order widget events.

// ChatClickEvent (the support chat opened, the home's widget's name for ChatEvent) is a subclass in OrderEvents.kt:
// Java callers (HomeActionHandler, ServiceRatingAction) can't name a typealias.

/** An action of a pending order on the home, tapped. */
class OrderMiniActionEvent(val orderMini: OrderMini, val action: OrderMini.Action) : NamedProperties() {
    override fun name2(): String = "pending_order_action_click"

    override fun properties(): Map<String, Any?> =
        mapOf("order_id" to orderMini.id, "action" to action.name.lowercase())
}

/** Editing an order's products started; source says from where. */
class EditOrderProductsClickEvent(
    val orderId: Int,
    val source: EditOrderProductsClickSource,
    @Suppress("unused") val kind: Int,
) : NamedProperties() {
    override fun name2(): String = "edit_order_products_click"

    override fun properties(): Map<String, Any?> = mapOf("order_id" to orderId, "source" to source.value)
}
