/*
 * Sets the address with this id as the default and emits the address returned by the endpoint.
 */
package es.bridavia.tienda.repository.cart

import es.bridavia.tienda.model.profile.Address
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ShoppingCartRepositoryImpl.setDefaultAddress(addressId: Int): Flow<Address> = flow {
    emit(endpoints.setDefaultAddress(apiClient.token(), addressId))
}
