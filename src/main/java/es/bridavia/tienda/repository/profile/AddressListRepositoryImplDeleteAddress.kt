/*
 * Deletes the address on collection and emits Unit only after the endpoint call returns.
 */
package es.bridavia.tienda.repository.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun AddressListRepositoryImpl.deleteAddressFlow(addressId: Int): Flow<Unit> = flow {
    endpoints.deleteAddress(client.getUserId(), addressId)
    emit(Unit)
}
