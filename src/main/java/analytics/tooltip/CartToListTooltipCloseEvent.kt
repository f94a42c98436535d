/*
 * Reports the cart-to-list tooltip closing as "cart_to_list_tooltip_close". Its single property is
 * the close type's value, read again on each access.
 */
package analytics.tooltip

import analytics.NamedProperties
import es.bridavia.tienda.analytics.events.view.CartToListTooltipCloseType

/** The cart-to-list tooltip closed, and how. */
class CartToListTooltipCloseEvent(private val closeType: CartToListTooltipCloseType) : NamedProperties() {

    override val name: String get() = "cart_to_list_tooltip_close"

    override val properties: Map<String, Any?> get() = mapOf("close_type" to closeType.value)
}
