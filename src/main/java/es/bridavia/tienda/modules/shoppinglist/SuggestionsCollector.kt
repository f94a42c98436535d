/*
 * Handles suggestion states for the search presenter and ignores any state other than
 * SuggestionsProducts. For SuggestionsProducts, the products become both presenter.suggestions and
 * the current DataResult tagged SUGGESTIONS. They are then tracked with the list's id and name and
 * rendered.
 */
package es.bridavia.tienda.modules.shoppinglist

import es.bridavia.tienda.analytics.events.click.ShoppingListSuggestionSource
import es.bridavia.tienda.model.product.Product
import events.ShoppingListSuggestionsEvent
import app.shoppinglist.SuggestionsProducts
import app.shoppinglist.SuggestionsState

internal class SuggestionsCollector(
    private val presenter: SearchProductsShoppingListPresenter
) : suspend (SuggestionsState) -> Unit {
    override suspend fun invoke(value: SuggestionsState) {
        if (value is SuggestionsProducts) {
            val products = value.products as List<Product>
            presenter.suggestions = products
            // The state is set before renderProducts runs, and search results are left untouched.
            presenter.state = DataResult(products, ProductSourceType.SUGGESTIONS)
            presenter.dependencies.apiClient.track(
                ShoppingListSuggestionsEvent(
                    presenter.shoppingListId,
                    presenter.shoppingListName,
                    products,
                    ShoppingListSuggestionSource.SEARCH
                )
            )
            presenter.renderProducts()
        }
    }
}
