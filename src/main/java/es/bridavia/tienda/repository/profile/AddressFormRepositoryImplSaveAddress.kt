/*
 * Builds a cold flow that, when collected, turns a suggested address plus optional picked
 * coordinates into an AddressBody, posts it for the current user and emits the endpoint's result.
 */
package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import kotlinx.coroutines.flow.flow
import app.address.AddressBody

internal fun AddressFormRepositoryImpl.saveAddressFlow(
    flowId: String,
    address: SuggestedAddress,
    location: MapCoordinates?
) = flow {
    // Absent text fields are sent as empty strings rather than null.
    val street = address.getStreet() ?: ""
    val number = address.getNumber() ?: ""
    val postalCode = address.getPostalCode() ?: ""
    val town = address.getTown() ?: ""
    val detail = address.getDetail() ?: ""
    val comments = address.getComments() ?: ""
    // Picked map coordinates take precedence over the suggested address position
    val latitude = location?.getLatitude() ?: address.getLatitude() ?: 0.0
    // Each coordinate falls back on its own, so a null location with no stored longitude sends
    // 0.0.
    val longitude = location?.getLongitude() ?: address.getLongitude() ?: 0.0
    val body =
        AddressBody(
            flowId,
            street,
            number,
            postalCode,
            town,
            detail,
            comments,
            latitude,
            longitude
        )
    val result = endpoints.saveAddress(client.getUserId(), body)
    emit(result)
}
