/*
 * Pairs a suggested product with whether the open shopping list already holds it.
 */
package es.bridavia.tienda.modules.main.shoppinglist

import es.bridavia.tienda.model.product.Product

data class ProductSuggestion(val product: Product, val isInList: Boolean)
