/*
 * On collection, asks the endpoint for the town of a postal code and emits one response.
 */
package es.bridavia.tienda.repository.profile

import kotlinx.coroutines.flow.flow

internal fun AddressFormRepositoryImpl.addressFromQueryFlow(postalCode: String) = flow {
    val map = mapOf("postal_code" to postalCode)
    val result = endpoints.getTownForPostalCode(client.getUserId(), map)
    emit(result)
}
