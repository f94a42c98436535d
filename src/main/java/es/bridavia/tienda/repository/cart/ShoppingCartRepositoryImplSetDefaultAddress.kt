package es.bridavia.tienda.repository.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The request runs on every collection, and thrown errors reach the collector.
 */
internal fun ShoppingCartRepositoryImpl.setDefaultAddress(addressId: Int): Flow<Unit> = flow {
    emit(endpoints.setDefaultAddress(apiClient.token(), addressId))
}
