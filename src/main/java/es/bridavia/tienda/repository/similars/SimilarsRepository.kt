package es.bridavia.tienda.repository.similars

import es.bridavia.tienda.model.product.Product
import kotlinx.coroutines.flow.Flow

/** The products similar to one product (the similar products screen's list), under the name its presenter uses. */
typealias SimilarsRepository = SimilarProductListRepository

/**
 * The similar products of [productId], leaving out [excludedProductIds] (comma-separated ids, the
 * cart's products), for the warehouse.
 */
fun SimilarProductListRepository.getSimilarProducts(productId: String, excludedProductIds: String, warehouse: String): Flow<List<Product>> =
    getSimilarProductList(productId, excludedProductIds, warehouse)
