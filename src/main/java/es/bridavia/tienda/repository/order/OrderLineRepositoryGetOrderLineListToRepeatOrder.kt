/*
 * Loads the lines of an order for repeating it, keyed by the current device key, and emits just
 * the response's results list; endpoint errors reach the collector.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderLineRepository as OrderLineRepositoryImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun OrderLineRepositoryImpl.getOrderLineListToRepeatOrder(
    orderId: Int
): Flow<List<*>> = flow {
    val orderLineList = endpoints.getOrderLineListToRepeatOrder(
        service.getCustomerDeviceKey(),
        orderId = orderId
    )
    emit(orderLineList.results)
}
