/*
 * Pairs a cart operation with the order line it concerns; the one-argument constructor leaves the
 * line null.
 */
package app.cart

import es.bridavia.tienda.model.cart.CartOperation
import es.bridavia.tienda.model.orderline.OrderLine

data class CartNotification(
    @JvmField val orderLine: OrderLine?,
    @JvmField val cartOperation: CartOperation,
) {
    constructor(cartOperation: CartOperation) : this(null, cartOperation)
}
