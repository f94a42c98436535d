/*
 * Fetches a single product and emits it once when the flow is collected.
 */
package es.bridavia.tienda.repository.product

import es.bridavia.tienda.model.product.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ProductDetailRepositoryImpl.productFlow(productId: String, warehouse: String): Flow<Any> = flow {
    // A warehouse of "undefined" selects the endpoint overload that takes no warehouse.
    val product: Product =
        if (warehouse != "undefined")
            endpoints.getProduct(productId, warehouse)
        else
            endpoints.getProduct(productId)
    emit(product)
}
