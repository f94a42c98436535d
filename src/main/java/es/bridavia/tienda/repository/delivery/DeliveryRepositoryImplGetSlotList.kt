/*
 * Fetches the delivery slot list for one address and emits the endpoint's paginated result to the
 * collector.
 */
package es.bridavia.tienda.repository.delivery

import es.bridavia.tienda.repository.delivery.DeliveryRepository as DeliveryRepositoryImpl

import app.model.PaginatedList
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaginatedList<*>>.emitSlotList(
    repository: DeliveryRepositoryImpl,
    addressId: Int,
    slotSize: Int
) {
    // The token is read from the client on each call, before the request.
    emit(repository.endpoints.getAddressSlotList(repository.client.getToken(), addressId, slotSize))
}
