/*
 * Turns each emitted cart body into a cart state by passing it through the repository's
 * validateCart endpoint.
 */
package es.bridavia.tienda.repository.cart

import api.bodies.CartBody
import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.FlowCollector

internal class CartValidatingMapper(
    private val upstream: FlowCollector<CartState>,
    private val cartApi: CartRepositoryImpl,
) : FlowCollector<CartBody> {
    override suspend fun emit(value: CartBody) {
        val endpoints: Endpoints = cartApi.endpoints
        // The result reaches upstream only after validation returns; if validateCart throws,
        // nothing is forwarded.
        upstream.emit(endpoints.validateCart(value))
    }
}
