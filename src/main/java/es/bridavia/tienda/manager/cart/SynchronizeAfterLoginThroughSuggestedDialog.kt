/*
 * Replaces the manager's cart with the given cart, then adds one product line for the given
 * source.
 */
package es.bridavia.tienda.manager.cart

import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.orderline.SourceOperation

internal fun CartManagerImpl.synchronizeAfterLoginThroughSuggestedDialog(
    cart: Cart,
    orderLine: OrderLine,
    operation: SourceOperation
) {
    // Matches by product id, and the first match wins.
    val existingLine = cart.orderLineList.firstOrNull { it.product.id == orderLine.product.id }
    // A line already in the cart is preferred over the supplied one.
    val lineToAdd = existingLine ?: orderLine
    this.cart.copyFrom(cart)
    addProduct(lineToAdd, operation.source)
}
