package app.cart

import es.bridavia.tienda.model.cart.CartOperation
import es.bridavia.tienda.model.orderline.OrderLine

data class CartNotification(
    val orderLine: OrderLine?,
    val cartOperation: CartOperation,
) {
    /**
     * Used for operations with no order line; orderLine is null.
     */
    constructor(cartOperation: CartOperation) : this(null, cartOperation)
}
