/*
 * Asks the server whether the cart can be merged into the given order, sending the wrapped cart
 * with the token, and emits the returned MergeableCart.
 */
package es.bridavia.tienda.repository.cart

import api.bodies.CartBody
import api.bodies.CartBodyWrapper
import es.bridavia.tienda.model.cart.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ShoppingCartRepositoryImpl.validateMergeCartToOrder(
    cart: Cart,
    orderId: Int,
): Flow<MergeableCart> = flow {
    emit(
        endpoints.validateMergeCartToOrder(
            apiClient.token(),
            orderId,
            CartBodyWrapper(CartBody(cart)),
        ),
    )
}
