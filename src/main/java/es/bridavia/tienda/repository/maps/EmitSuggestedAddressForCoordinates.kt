/*
 * Requests the suggested address at the given map coordinates for the repository service's current
 * user and emits the endpoint's SuggestedAddress unchanged.
 */
package es.bridavia.tienda.repository.maps

import es.bridavia.tienda.repository.maps.AddressMapRepository as AddressMapRepositoryImpl

import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import kotlinx.coroutines.flow.FlowCollector
import app.analytics2.FlowType

internal suspend fun FlowCollector<SuggestedAddress>.emitSuggestedAddressForCoordinates(
    mapCoordinates: MapCoordinates,
    flow: FlowType,
    flowId: String,
    repository: AddressMapRepositoryImpl
) {
    // A null flowName is sent as an empty string, so no value in the map is null.
    // emitAddressMiniForCoordinates builds these same four keys.
    val data = hashMapOf<String, Any>(
        "latitude" to mapCoordinates.latitude,
        "longitude" to mapCoordinates.longitude,
        "user_flow" to (flow.flowName ?: ""),
        "flow_id" to flowId
    )
    emit(
        repository.endpoints.getSuggestedAddressForCoordinates(
            userId = repository.service.userId,
            options = data
        )
    )
}
