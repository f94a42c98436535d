/*
 * Pairs a product list with the source it came from, such as search or suggestions.
 */
package es.bridavia.tienda.modules.shoppinglist

import es.bridavia.tienda.model.product.Product

data class DataResult(
    val products: List<Product>,
    val sourceType: ProductSourceType
)
