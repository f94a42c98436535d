/*
 * Saves an address for the repository service's current user and emits whatever saveAddress
 * returns to the collector. The collector is typed Any, so the saved result's type does not
 * constrain it.
 */
package es.bridavia.tienda.repository.maps

import es.bridavia.tienda.repository.maps.AddressMapRepository as AddressMapRepositoryImpl

import app.address.AddressBody
import es.bridavia.tienda.model.profile.SuggestedAddress
import kotlinx.coroutines.flow.FlowCollector
import app.model.serializers.AddressMini

internal suspend fun FlowCollector<Any>.emitSavedAddress(
    repository: AddressMapRepositoryImpl,
    flowId: String,
    suggestedAddress: SuggestedAddress,
    addressMini: AddressMini
) {
    // Street, number, detail and comments come only from the suggestion, with nulls sent as empty
    // strings. Latitude and longitude come only from addressMini, so the saved point is always the
    // one chosen on the map.
    emit(
        repository.endpoints.saveAddress(
            userId = repository.service.userId,
            address = AddressBody(
                flowId = flowId,
                street = suggestedAddress.street.orEmpty(),
                number = suggestedAddress.number.orEmpty(),
                // Values picked on the map take precedence over the suggested ones
                postalCode = addressMini.postalCode ?: suggestedAddress.postalCode.orEmpty(),
                town = addressMini.town ?: suggestedAddress.town.orEmpty(),
                detail = suggestedAddress.detail.orEmpty(),
                comments = suggestedAddress.comments.orEmpty(),
                latitude = addressMini.coordinates.latitude,
                longitude = addressMini.coordinates.longitude
            )
        )
    )
}
