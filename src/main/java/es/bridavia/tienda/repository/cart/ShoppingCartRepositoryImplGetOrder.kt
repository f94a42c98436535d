/*
 * Fetches an order by id using the client token and emits it once when collected.
 */
package es.bridavia.tienda.repository.cart

import es.bridavia.tienda.model.order.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ShoppingCartRepositoryImpl.getOrder(orderId: Int): Flow<Order> = flow {
    emit(endpoints.getOrder(apiClient.token(), orderId))
}
