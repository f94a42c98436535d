/*
 * Emits, once on collection, the product of a given order, fetched with the customer id from the
 * request executor.
 */
package es.bridavia.tienda.repository.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ProductDetailRepositoryImpl.orderProductFlow(orderId: Int, productId: String, warehouse: String): Flow<Any> = flow {
    emit(
        endpoints.getOrderProduct(requestExecutor.getCustomerId(), orderId, productId, warehouse)
    )
}
