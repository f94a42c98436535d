/*
 * Sets the given address as the default by sending its id with the client's token, then emits the
 * endpoint's result.
 */
package es.bridavia.tienda.repository.delivery

import es.bridavia.tienda.repository.delivery.DeliveryRepository as DeliveryRepositoryImpl

import es.bridavia.tienda.model.profile.Address
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitDefaultAddress(
    repository: DeliveryRepositoryImpl,
    address: Address
) {
    emit(
        repository.endpoints.setDefaultAddress(
            repository.client.getToken(),
            address.id
        )
    )
}
