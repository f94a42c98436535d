/*
 * Fetches and emits the current user's address list on each collection.
 */
package es.bridavia.tienda.repository.profile

import kotlinx.coroutines.flow.flow

internal fun AddressListRepositoryImpl.addressListFlow() = flow {
    val result = endpoints.getAddressList(client.getUserId())
    emit(result)
}
