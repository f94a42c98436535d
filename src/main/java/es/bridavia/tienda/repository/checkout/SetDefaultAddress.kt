/*
 * Marks an address as the user's default. Only the address id is sent, with the client token as
 * user id, and the response is emitted unchanged.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import es.bridavia.tienda.model.profile.Address
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.setDefaultAddress(
    repo: CheckoutRepositoryImpl,
    address: Address,
) {
    val response = repo.endpoints.setDefaultAddress(
        userId = repo.client.getToken(),
        addressId = address.id
    )
    emit(response)
}
