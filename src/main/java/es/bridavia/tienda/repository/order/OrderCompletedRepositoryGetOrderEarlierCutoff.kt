/*
 * Asks the endpoint whether an order has an earlier cutoff for the current device key and emits
 * that one flag, repeating the request on every collection.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderCompletedRepository as OrderCompletedRepositoryImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun OrderCompletedRepositoryImpl.getOrderEarlierCutoff(orderId: Int): Flow<Boolean> = flow {
    val earlierCutoff = endpoints.getOrderEarlierCutoff(
        userId = service.getCustomerDeviceKey(),
        orderId = orderId
    )
    emit(earlierCutoff.earlierCutoff)
}
