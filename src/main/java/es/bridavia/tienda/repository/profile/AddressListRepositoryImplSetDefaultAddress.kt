/*
 * Marks the given address as default on collection and emits the endpoint's response.
 */
package es.bridavia.tienda.repository.profile

import kotlinx.coroutines.flow.flow

internal fun AddressListRepositoryImpl.setDefaultAddressFlow(addressId: Int) = flow {
    val result = endpoints.setDefaultAddress(client.getUserId(), addressId)
    emit(result)
}
