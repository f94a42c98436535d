/*
 * Helpers that each make one address call on the endpoints and emit into the caller's flow: list a
 * user's addresses, set one as default, and validate one for a checkout.
 */
package es.bridavia.tienda.repository.checkout

import api.bodies.ValidateAddressBody
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.profile.Address
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitAddressList(
    endpoints: Endpoints,
    userId: String,
) {
    emit(endpoints.getAddressList(userId))
}

internal suspend fun FlowCollector<Any?>.emitDefaultAddress(
    endpoints: Endpoints,
    userId: String,
    address: Address,
) {
    emit(endpoints.setDefaultAddress(userId, address.id))
}

internal suspend fun FlowCollector<Unit>.emitAddressValidation(
    endpoints: Endpoints,
    userId: String,
    address: Address,
    checkout: Checkout,
) {
    // The response is dropped; Unit is emitted only after the call returns, so a thrown error ends
    // the flow with nothing emitted.
    endpoints.validateCheckoutAddress(userId, ValidateAddressBody(address.id, checkout.id))
    emit(Unit)
}
