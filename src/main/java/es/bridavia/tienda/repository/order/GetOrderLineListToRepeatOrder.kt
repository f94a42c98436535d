/*
 * Returns a cold flow that fetches an access token on collection and emits the order lines the
 * endpoint returns for repeating that order.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.getOrderLineListToRepeatOrder(orderId: Int) =
    flow {
        service.getAccessToken().let {
            emit(endpoints.getOrderLineListToRepeatOrder(it, orderId))
        }
    }
