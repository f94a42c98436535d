/*
 * Fetches cross-selling products for a product, excluding another product id, and emits the result
 * list once when the flow is collected.
 */
package es.bridavia.tienda.repository.product

import es.bridavia.tienda.model.product.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ProductDetailRepositoryImpl.crossSellingProductListFlow(
    warehouse: String,
    productId: String,
    excludedProductId: String
): Flow<Any> = flow {
    // The literal "undefined" means no warehouse, so the overload without one is called.
    val products: List<Product> =
        if (warehouse != "undefined")
            endpoints.getCrossSellingProductList(productId, excludedProductId, warehouse).results
        else
            endpoints.getCrossSellingProductList(productId, excludedProductId).results
    emit(products)
}
