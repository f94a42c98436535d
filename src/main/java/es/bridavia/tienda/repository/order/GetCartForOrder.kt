/*
 * Returns a cold flow that fetches a fresh access token on each collection and emits the cart
 * endpoint's response for the given order.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.getCartForOrder(orderId: Int) =
    flow {
        service.getAccessToken().let {
            emit(endpoints.getCartForOrder(it, orderId))
        }
    }
