/*
 * Sets a checkout's delivery address and time slot by wrapping both in a Delivery body and sending
 * it with the client token. The response is emitted unchanged.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.profile.Address
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.updateDelivery(
    repo: CheckoutRepositoryImpl,
    checkoutId: Int,
    address: Address,
    deliverySlot: Slot,
) {
    val delivery = Delivery(
        address = address,
        slot = deliverySlot
    )
    // The checkout id is passed in this endpoint's orderId parameter.
    val response = repo.endpoints.updateCheckoutDelivery(
        userId = repo.client.getToken(),
        orderId = checkoutId,
        body = delivery
    )
    emit(response)
}
