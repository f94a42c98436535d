/*
 * Backs a screen for picking products to add to a shopping list. initViews collects the list's
 * suggestions and shows them while no query is active. Queries of two or more characters cancel
 * the pending work and start a search whose results replace what is shown. state records which
 * products are on screen and where they came from. renderProducts turns state into adapter rows,
 * marked selected through selectedProductIds, and pushes them to the fragment. onProductSelected
 * sends a search interaction event when the remote flag is on.
 */
package es.bridavia.tienda.modules.shoppinglist

import android.view.View
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment
import es.bridavia.tienda.repository.search.SearchRepository
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository
import analytics.events.SearchInteractionEvent
import app.shoppinglist.SuggestionsProducts
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.reporting.ErrorReporter2 as ErrorReporter

class SearchProductsToAddShoppingListPresenter(
    @JvmField val shoppingListId: String,
    val shoppingListName: String,
    productsInShoppingList: ArrayList<String>,
    val cartManager: CartDependencies,
    val shoppingListRepository: ShoppingListRepository,
    val searchRepository: SearchRepository,
    val analytics: ErrorReporter,
    dependencies: PresenterDependencies,
) :
    BasePresenter<SearchProductsToAddShoppingListView>(dependencies) {
        /**
         * The running search collection; it is cancelled before each new search and on a blank
         * query, so an older search cannot overwrite newer state.
         */
        private var searchJob: Job? = null

        /**
         * Cancelled when the first real search starts, so suggestion updates stop from then on; a
         * later blank query reuses the last value kept in suggestions.
         */
        private var suggestionsJob: Job? = null

        /**
         * What renderProducts shows: the products plus whether they came from search or from
         * suggestions.
         */
        var state: DataResult = DataResult(emptyList(), ProductSourceType.SEARCH)

        /**
         * Ids marked selected in every rendered row, seeded from the ids passed in and the only
         * part of the presenter kept across recreation.
         */
        var selectedProductIds: MutableSet<String> = productsInShoppingList.toMutableSet()

        var suggestions: List<Product> = emptyList()

        var currentQuery = ""

        var searchResults: List<Product> = emptyList<Product>()

        /**
         * Holds product ids already reported for the current query, so each product is tracked at
         * most once until the query changes or is cleared.
         */
        private val trackedQueries = mutableSetOf<String>()

        override fun cartManager(): CartDependencies = cartManager

        /** The reporter the search records its failures with (SearchRunner, SearchShoppingListErrorHandler). */
        @JvmField val errorReporter: ErrorReporter = analytics

        val crashlyticsReporter: ErrorReporter get() = analytics

        /**
         * Only the selected ids are saved; the query, results and suggestions are rebuilt after
         * recreation.
         */
        override fun saveState(): Serializable =
            SearchProductsShoppingListSavedState(selectedProductIds)

        /**
         * A null or foreign state leaves selectedProductIds as passed to the constructor.
         */
        override fun restoreState(serializable: Serializable?) {
            (serializable as? SearchProductsShoppingListSavedState)
                ?.let { selectedProductIds = it.productsInList.toMutableSet() }
        }

        override fun initViews() {
            shoppingListRepository.getShoppingListSearchSuggestions(shoppingListId)
                .catchErrors(dependencies.errorHandler) { }
                .onEach { response ->
                    suggestions = (response as? SuggestionsProducts)?.products as List<Product>? ?: return@onEach
                    // Suggestions are stored every time, but they are drawn only when no query is
                    // active, so they never replace search results on screen.
                    if (currentQuery.isEmpty()) {
                        state = DataResult(suggestions, ProductSourceType.SUGGESTIONS)
                        renderProducts()
                    }
                }.launchIn(scope).let { suggestionsJob = it }
        }

        fun onQueryChanged(query: String?) {
            val text = query.orEmpty()
            // Null, empty or whitespace-only text resets to suggestions and forgets the tracked
            // ids.
            if (text.isBlank()) {
                searchJob?.cancel()
                currentQuery = ""
                trackedQueries.clear()
                state = DataResult(suggestions, ProductSourceType.SUGGESTIONS)
                renderProducts()
                return
            }
            // A single character is ignored while no query is active
            when (currentQuery.isBlank() to (text.length < 2)) {
                true to true -> return
                true to false -> Unit
            }
            // The length check above uses the untrimmed text, so " a" (length 2) passes and the
            // search runs on "a".
            val trimmed = text.trim()
            suggestionsJob?.cancel()
            searchJob?.cancel()
            // Tracked ids are cleared only on a real change, so "milk " after "milk" trims to the
            // same query and keeps them.
            if (trimmed != currentQuery) {
                trackedQueries.clear()
            }
            currentQuery = trimmed
            searchJob =
                scope.launch {
                    searchRepository.search(trimmed)
                        .catchErrors(dependencies.errorHandler) { }
                        .collect { searchData ->
                            searchResults = searchData.products
                            state = DataResult(searchData.products, ProductSourceType.SEARCH)
                            renderProducts()
                        }
                }
        }

        fun renderProducts() {
            val items: List<Any> =
                when (state.sourceType) {
                    ProductSourceType.SEARCH ->
                        state.products.mapIndexed { index, product ->
                            SearchItem(
                                product,
                                selectedProductIds.contains(product.id),
                                index,
                            )
                        }
                    // For suggestions, a header row comes first only when there are products, so
                    // three suggestions give four rows and none give an empty list.
                    ProductSourceType.SUGGESTIONS -> buildList {
                        val productItems =
                            state.products.mapIndexed { index, product ->
                                ProductHeaderItem(
                                    product,
                                    selectedProductIds.contains(product.id),
                                    index,
                                )
                            }
                        if (productItems.isNotEmpty()) {
                            add(ProductHeader)
                        }
                        addAll(productItems)
                    }
                }
            (view as SearchProductsToAddShoppingListFragment?)?.let { view ->
                view.searchAdapter.submitList(items)
                view.binding.listLayout.visibility = View.VISIBLE
                view.binding.llNoResultsPlaceholder.visibility = View.GONE
                view.hideReloadView()
            }
        }

        fun onProductSelected(productId: String, position: Int, sourceType: ProductSourceType) {
            if (sourceType == ProductSourceType.SEARCH) {
                // The flag is checked first, so while it is off no ids are recorded. With it on,
                // add returns false for an id already tracked, which skips repeat events for the
                // same query.
                if (dependencies.remoteConfig.isBooleanEnabled(BooleanRemoteConfig.SearchInteraction) &&
                    trackedQueries.add(productId)
                ) {
                    dependencies.analyticsTracker.track(
                        SearchInteractionEvent(
                            searchResults.map { it.id },
                            position,
                            currentQuery,
                            productId,
                        ),
                    )
                }
            }
        }
    }
