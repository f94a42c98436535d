/*
 * Returns a cold flow that fetches an access token on collection and emits the order endpoint's
 * response for that id.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.getOrder(orderId: Int) =
    flow {
        service.getAccessToken().let {
            emit(endpoints.getOrder(it, orderId))
        }
    }
