/*
 * Asks the backend to validate an address for a checkout, sending only the address id and the
 * checkout id in one body. It emits Unit once the call returns.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import api.bodies.ValidateAddressBody
import es.bridavia.tienda.model.profile.Address
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.validateAddress(
    repo: CheckoutRepositoryImpl,
    address: Address,
    checkoutId: Int
) {
    val validateAddressBody = ValidateAddressBody(address.id, checkoutId)

    // Whatever the endpoint returns is discarded, so callers learn only whether the call completed
    // or threw.
    repo.endpoints.validateCheckoutAddress(
        userId = repo.client.getToken(),
        validateAddress = validateAddressBody
    )
    emit(Unit)
}
