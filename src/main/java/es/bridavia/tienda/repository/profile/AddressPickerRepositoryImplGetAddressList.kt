/*
 * Emits the current user's address list, fetched anew whenever the flow is collected.
 */
package es.bridavia.tienda.repository.profile

import kotlinx.coroutines.flow.flow

internal fun AddressPickerRepositoryImpl.addressListFlow() = flow {
    val result = endpoints.getAddressList(client.getUserId())
    emit(result)
}
