/*
 * Serializable snapshot holding a set of strings for products already on the list.
 */
package es.bridavia.tienda.modules.shoppinglist

import java.io.Serializable

data class SearchProductsShoppingListSavedState(
    val productsInList: Set<String>
) : Serializable
