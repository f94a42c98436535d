/*
 * Emits the cart returned for an order as an untyped value; no request is made until the flow is
 * collected.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderLineRepository as OrderLineRepositoryImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun OrderLineRepositoryImpl.getCartForOrder(orderId: Int): Flow<Any?> = flow {
    val cart = endpoints.getCartForOrder(service.getCustomerDeviceKey(), orderId = orderId)
    emit(cart)
}
