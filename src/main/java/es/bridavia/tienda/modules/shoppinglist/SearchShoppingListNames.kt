package es.bridavia.tienda.modules.shoppinglist

import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.repository.search.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The title row above the suggestions of the search-to-add screen (one, whatever the products). */
object ProductHeader : ShoppingListItem()

/** A suggested product row under the name the presenter builds it by. */
typealias ProductHeaderItem = SuggestionItem

/** The search-to-add screen's view, under the name its presenter is typed with. */
typealias SearchProductsToAddShoppingListView = ShoppingListSearchView

/** The search-to-add presenter, under the name its search and suggestion steps name it. */
typealias SearchProductsShoppingListPresenter = SearchProductsToAddShoppingListPresenter

/** The carousel of the customer's lists (one row of the home's sections) under the name its renderer takes. */
typealias ShoppingListsRenderable = ShoppingListRenderable

/** The products found for one query. */
class SearchData(val products: List<Product>)

/**
 * Searches the catalogue of the session's warehouse for query (no category, no autocorrected
 * terms); a cancelled search gives no products.
 */
fun SearchRepository.search(query: String): Flow<SearchData> = flow {
    val warehouse = searchManager.userIdProvider.session.warehouse
    emit(SearchData(searchManager.search(query, null, warehouse, false).orEmpty()))
}
