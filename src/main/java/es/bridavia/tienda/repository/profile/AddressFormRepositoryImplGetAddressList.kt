/*
 * Fetches the current user's address list once per collection and emits it.
 */
package es.bridavia.tienda.repository.profile

import kotlinx.coroutines.flow.flow

internal fun AddressFormRepositoryImpl.addressListFlow() = flow {
    val result = endpoints.getAddressList(client.getUserId())
    emit(result)
}
