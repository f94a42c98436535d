/*
 * Stores a successful suggestions result as both the suggestions list and the current SUGGESTIONS
 * state, then refreshes the view whatever the outcome.
 */
package es.bridavia.tienda.modules.shoppinglist

import es.bridavia.tienda.model.product.Product
import result.SuggestionsResult

private suspend fun SearchProductsShoppingListPresenterNew.handleSuggestions(result: SuggestionsResult) {
    if (result is SuggestionsResult.Success) {
        val products = result.products as ArrayList<Product>
        suggestions = products
        state = ProductsSearchState(products, ProductSourceType.SUGGESTIONS)
    }
    updateView()
}
