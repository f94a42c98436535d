/*
 * Stores the cart as a draft on the order with the cached token, then emits the cart that was
 * passed in.
 */
package es.bridavia.tienda.repository.cart

import api.bodies.CartBody
import es.bridavia.tienda.model.cart.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun TempCartRepositoryImpl.putCart(orderId: Int?, cart: Cart): Flow<Cart> = flow {
    // Without an order id nothing is sent, but the cart is still emitted.
    if (orderId != null) {
        endpoints.putCartDraft(
            localCache.token(),
            orderId,
            CartBody(cart),
        )
    }
    emit(cart)
}
