/*
 * Looks up the suggested address at the given map coordinates for the repository service's current
 * user, then emits a smaller AddressMini built from the returned coordinates, postal code and
 * town.
 */
package es.bridavia.tienda.repository.maps

import es.bridavia.tienda.repository.maps.AddressMapRepository as AddressMapRepositoryImpl

import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import kotlinx.coroutines.flow.FlowCollector
import app.model.serializers.AddressMini
import app.analytics2.FlowType

internal suspend fun FlowCollector<AddressMini>.emitAddressMiniForCoordinates(
    mapCoordinates: MapCoordinates,
    flow: FlowType,
    flowId: String,
    repository: AddressMapRepositoryImpl
) {
    val data = hashMapOf<String, Any>(
        "latitude" to mapCoordinates.latitude,
        "longitude" to mapCoordinates.longitude,
        "user_flow" to (flow.flowName ?: ""),
        "flow_id" to flowId
    )
    val suggestedAddress: SuggestedAddress =
        repository.endpoints.getSuggestedAddressForCoordinates(
            userId = repository.service.userId,
            options = data
        )
    // If the suggestion lacks latitude or longitude, that value becomes 0.0. A partial response
    // therefore yields a point at zero instead of failing, and the emitted coordinates come from
    // the response, not from mapCoordinates.
    emit(
        AddressMini(
            coordinates = MapCoordinates(
                latitude = suggestedAddress.latitude ?: 0.0,
                longitude = suggestedAddress.longitude ?: 0.0
            ),
            postalCode = suggestedAddress.postalCode,
            town = suggestedAddress.town
        )
    )
}
