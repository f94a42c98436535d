/*
 * Fetches the order confirmation for the current device key and emits only its
 * payment-timing-modal flag; each collection of the flow makes a new request.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderCompletedRepository as OrderCompletedRepositoryImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun OrderCompletedRepositoryImpl.getPaymentTiming(orderId: Int): Flow<Boolean> = flow {
    val immediatePaymentOrder =
        endpoints.getOrderConfirmation(userId = service.getCustomerDeviceKey(), orderId = orderId)
    emit(immediatePaymentOrder.showPaymentTimingModal)
}
