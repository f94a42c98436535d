/*
 * Returns a cold flow that changes an order's delivery. It fetches an access token, sends the
 * address and time slot together, and emits the endpoint's response.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.repository.checkout.Delivery
import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.updateDelivery(
    orderId: Int,
    address: Address,
    slot: Slot,
) = flow {
    service.getAccessToken().let {
        // Delivery bundles the address and slot into a single request payload, so both change in
        // one call.
        emit(endpoints.updateOrderDelivery(it, orderId, Delivery(address, slot)))
    }
}
