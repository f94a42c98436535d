/*
 * Adapts a collector of cart bodies to accept carts: each emitted Cart is wrapped in a CartBody
 * and forwarded.
 */
package es.bridavia.tienda.repository.cart

import api.bodies.CartBody
import es.bridavia.tienda.model.cart.Cart
import kotlinx.coroutines.flow.FlowCollector

internal class CartStateMapper(
    private val upstream: FlowCollector<CartBody>,
) : FlowCollector<Cart> {
    override suspend fun emit(value: Cart) = upstream.emit(CartBody(value))
}
