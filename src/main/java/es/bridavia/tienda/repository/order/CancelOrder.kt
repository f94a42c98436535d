/*
 * Returns a cold flow that, once collected, fetches an access token and emits the order
 * cancellation endpoint's response.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.cancelOrder(orderId: Int) =
    flow {
        service.getAccessToken().let {
            emit(endpoints.cancelOrder(it, orderId))
        }
    }
