package events

import analytics.NamedProperties
import analytics.events.Screen
import es.bridavia.tienda.model.cart.Cart

/**
 * What the cart screen tracks. kind picks the event: the cart shown (0), the minimum order amount
 * not reached (1), the delivery address asked for from a screen (2), and the screen's taps: a
 * dialog dismissed (7) or confirmed (8), the cart cleared (13) or saved as a list (14).
 */
class CartEvent private constructor(private val kind: Int, private val value: Any?) : NamedProperties() {

    constructor(cart: Cart) : this(0, cart)

    constructor(totalAmount: Double) : this(1, totalAmount)

    constructor(screen: Screen, kind: Int) : this(kind, screen)

    constructor(kind: Int) : this(kind, null)

    override val name: String
        get() = when (kind) {
            0 -> "cart_view"
            1 -> "min_purchase_alert_view"
            2 -> "delivery_address_click"
            7 -> "cart_dialog_cancel_click"
            8 -> "cart_dialog_confirm_click"
            13 -> "clear_cart_click"
            14 -> "cart_to_shopping_list_click"
            else -> "cart_click"
        }

    override val properties: Map<String, Any?>?
        get() = when (val v = value) {
            is Cart -> mapOf("cart_id" to v.id, "lines" to v.orderLineList.size, "price" to v.totalAmount)
            is Double -> mapOf("price" to v)
            is Screen -> mapOf("screen" to v.name)
            else -> null
        }
}
