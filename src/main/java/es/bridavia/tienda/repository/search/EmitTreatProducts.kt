/*
 * Emits, once, the trending product list fetched from the endpoints to the given collector.
 */
package es.bridavia.tienda.repository.search

import es.bridavia.tienda.model.product.Product
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SearchRepository.emitTreatProducts(collector: FlowCollector<List<Product>>) {
    collector.emit(endpoints.getTrendingProductList())
}
