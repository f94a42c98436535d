/*
 * Builds a cold flow that, on each collection, posts a suggested address to the accuracy endpoint
 * and emits the single response.
 */
package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.model.profile.SuggestedAddress
import kotlinx.coroutines.flow.flow

internal fun AddressFormRepositoryImpl.accuracyFlow(flowId: String, address: SuggestedAddress) = flow {
    // Missing fields are sent as empty strings.
    val map =
        mapOf(
            "flow_id" to flowId,
            "street" to (address.getStreet() ?: ""),
            "number" to (address.getNumber() ?: ""),
            "postal_code" to (address.getPostalCode() ?: ""),
            "town" to (address.getTown() ?: "")
        )
    val result = endpoints.getAddressAccuracy(client.getUserId(), map)
    emit(result)
}
