/*
 * Emits, once, products similar to one product while excluding another, with an optional warehouse
 * filter.
 */
package es.bridavia.tienda.repository.similars

import es.bridavia.tienda.model.product.Product
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SimilarProductListRepository.emitSimilarProductList(collector: FlowCollector<List<Product>>, warehouse: String, productId: String, excludedProductId: String) {
        // Without a known warehouse the endpoint is called without one
        val products = if (warehouse == "undefined")
            endpoints.getSimilarProductList(productId, excludedProductId)
        else
            endpoints.getSimilarProductList(productId, excludedProductId, warehouse)

        // Only the response's results list is emitted.
        collector.emit(products.results)
    }
