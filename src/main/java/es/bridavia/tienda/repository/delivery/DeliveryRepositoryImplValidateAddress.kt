/*
 * Sends an address and checkout pair for validation, then emits Unit. If the endpoint call throws,
 * emit is never reached, so collectors see Unit only after the call completes.
 */
package es.bridavia.tienda.repository.delivery

import es.bridavia.tienda.repository.delivery.DeliveryRepository as DeliveryRepositoryImpl

import api.bodies.ValidateAddressBody
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.profile.Address
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitValidateAddress(
    repository: DeliveryRepositoryImpl,
    address: Address,
    checkout: Checkout
) {
    // The arguments are positional, with the address id first and then the checkout id, matching
    // the body's constructor order.
    val validateAddressBody = ValidateAddressBody(
        address.id,
        checkout.id
    )
    repository.endpoints.validateCheckoutAddress(repository.client.getToken(), validateAddressBody)
    // The response is discarded; only completion is signalled.
    emit(Unit)
}
