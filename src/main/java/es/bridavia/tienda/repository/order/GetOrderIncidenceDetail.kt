/*
 * Returns a cold flow that fetches an access token on collection and emits the incidence detail
 * endpoint's response for one order.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.getOrderIncidenceDetail(orderId: Int) =
    flow {
        service.getAccessToken().let {
            emit(endpoints.getOrderIncidenceDetail(it, orderId))
        }
    }
