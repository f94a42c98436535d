/*
 * Cold flow that fetches an auth token, then updates the given order with the cart's contents and
 * emits the single response.
 */
package es.bridavia.tienda.repository.payments

import api.bodies.CartBody
import api.bodies.CartBodyWrapper

import es.bridavia.tienda.model.cart.Cart

import kotlinx.coroutines.flow.flow

internal fun updateOrderFlow(dataSource: PaymentAuthenticationDataSource,
                             orderId: Int,
                             cart: Cart) =
    flow {
        val authToken = dataSource.authenticationService.getToken()
        val body = CartBodyWrapper(CartBody(cart))
        // Any exception from the token fetch or this call reaches the collector, and nothing is
        // emitted.
        val response = dataSource.endpoints.updateCartForOrder(authToken, orderId, body)
        emit(response)
    }
