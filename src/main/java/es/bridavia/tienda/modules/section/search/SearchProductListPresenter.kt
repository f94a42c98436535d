/*
 * Drives the search screen: it collects the repository's trending product stream, turns each query
 * change into the trending list, no action or a delayed search, and renders search results as a
 * count row, a filter row and product rows. onQueryChanged picks the case, runSearch owns the
 * single search coroutine in searchJob, and handleSearchSuccess builds the rows and stores the
 * result ids and categories. currentQuery is shared by all of them: trending updates render only
 * while it is blank, and a finished search renders only if its query still equals it.
 * loadInitialProducts starts the stream collection before it handles the initial query.
 */
package es.bridavia.tienda.modules.section.search

import category.Category
import category.CategoryEmpty
import app.category.CategoryItem
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.analytics.common.EventLayout
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.section.renderable.SearchProductOutOfStockRenderable
import es.bridavia.tienda.modules.section.renderable.SearchProductRenderable
import es.bridavia.tienda.modules.section.renderable.TrendingProductRenderable
import es.bridavia.tienda.repository.search.SearchRepository
import analytics.events.SingleValueEvent
import cart2.TrackedCartItem
import header.CategoryRenderable
import app.cart.model.CountRenderable
import app.cart.model.EmptyRenderable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.reporting.ErrorReporter2
import analytics.events2.ScreenViewEvent

class SearchProductListPresenter(
    val initialQuery: String?,
    @JvmField val cartManager: CartDependencies,
    private val renderableFactory: TrackedCartItem,
    private val searchRepository: SearchRepository,
    private val errorReporter: ErrorReporter2,
    dependencies: PresenterDependencies,
) : BasePresenter<SearchSectionView>(dependencies) {

    /**
     * Trimmed text of the last search started, or empty while trending products are shown.
     */
    var currentQuery = ""
    /**
     * Holds at most one search, because runSearch cancels the previous job before storing the next
     * and detach cancels it.
     */
    private var searchJob: Job? = null
    /**
     * Sent with every search and reset to CategoryEmpty when the query text changes, so a filter
     * never carries over to new text.
     */
    var searchFilter: Category = CategoryEmpty

    override fun getOnReloadButtonListener(): () -> Unit = ::reloadContent

    /**
     * Distinct categories of the last successful results, sorted by name.
     */
    var filterEntities: List<Any> = emptyList()
    var filterProductIds: List<String> = emptyList()
    val existingFilters: MutableSet<String> = mutableSetOf()

    /**
     * Latest trending list from the repository stream; it stays empty until the first emission.
     */
    var treatProducts = emptyList<Product>()

    override fun loadInitialProducts() {
        dependencies.apiClient.track(ScreenViewEvent(20))

        searchRepository.treatProducts
            .onEach { list ->
                treatProducts = list
                view?.hideLoadingView()

                // A trending emission that arrives during an active search does not overwrite the
                // search results.
                if (currentQuery.isBlank()) {
                    showTrendingProducts()
                }
            }
            .catchErrors(dependencies.errorHandler) {
                // The reload button calls reloadContent, which re-runs the current query.
                view?.showReloadView()
            }
            .launchIn(scope)

        // Handled after the collector is launched; a null initial query only resets the state to
        // blank.
        onQueryChanged(initialQuery)
    }

    override fun detach() {
        super.detach()
        // A pending search is abandoned, whether it is still in its delay or waiting on the
        // repository.
        searchJob?.cancel()
    }

    private fun reloadContent() {
        // Same text, so runSearch keeps the filter and tracked taps; with a blank currentQuery
        // this call does nothing, since an empty query is under the minimum length.
        onQueryChanged(currentQuery)
    }

    fun showTrendingProducts() {
        view?.showList()
        view?.hideList()
        view?.hideReloadView()
        view?.showItems(
            renderableFactory.trendingDecorator(
                treatProducts.mapIndexed { index, product ->
                    val orderLine = OrderLine(product = product)
                    // Each trending row records its list position and gets no listener.
                    TrendingProductRenderable(
                        EventProperties(
                            EventLayout.LIST,
                            EventSource.Trending,
                            EventCartMode.PURCHASE,
                            ProductEventProperties(index),
                        ),
                        orderLine,
                        null,
                    )
                }
            )
        )
    }

    fun onQueryChanged(query: String?) {
        if (query == null) {
            currentQuery = ""
            view?.hideList()
            view?.showList()
            return
        }

        val isCurrentQueryBlank = currentQuery.isBlank()
        if (!isCurrentQueryBlank && query.isBlank()) {
            currentQuery = ""
            showTrendingProducts()
            return
        }

        // The pair is (no active search, too short). Example: current "" and "a" gives (true,
        // true) and is ignored; "" and "ab" is tracked and searched; current "ab" and "a" gives
        // (false, true) and searches "a" without tracking.
        val state = isCurrentQueryBlank to (query.length < Constants.MIN_CHARACTERS_TO_SEARCH)
        when (state) {
            true to true -> Unit
            else -> {
                // The input event is only tracked when a search starts from a blank query
                if (state == (true to false)) {
                    dependencies.apiClient.track(SingleValueEvent(query, 24))
                }
                // Trimming happens after the length check, so " a" passes the two-character
                // minimum and searches for "a".
                runSearch(query.trim())
            }
        }
    }

    fun runSearch(query: String) {
        // Only new text resets the filter, existingFilters and trackedInteractions.
        if (query != currentQuery) {
            searchFilter = CategoryEmpty
            existingFilters.clear()
            trackedInteractions.clear()
        }

        // Each keystroke cancels the previous job, and each job waits LOAD_MS first, so keys typed
        // less than 200 ms apart never reach the repository.
        searchJob?.cancel()
        currentQuery = query

        searchJob = scope.launch {
            val products = try {
                delay(Constants.LOAD_MS)
                // cartManager must be a CartManagerImpl to supply the warehouse.
                searchRepository.searchManager.search(
                    query,
                    searchFilter,
                    (cartManager as CartManagerImpl).warehouse,
                    true,
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancellation by a newer search or by detach ends the coroutine
                // instead of showing an error.
                throw e
            } catch (e: Exception) {
                errorReporter.recordException(e)
                // On failure the list is emptied, the mapped message is shown if there is one, and
                // the reload view replaces the filters.
                val errorData = dependencies.errorHandler.map(e)
                view?.showItems(emptyList())
                view?.showList()
                errorData.message?.let { view?.showError(it) }
                view?.showReloadView()
                view?.hideFiltersRecyclerView()
                return@launch
            }

            // A null result, or one whose query is no longer current, is dropped without touching
            // the view.
            if (products != null && query == currentQuery) {
                handleSearchSuccess(products, searchFilter)
                view?.hideReloadView()
            }
        }
    }

    private fun handleSearchSuccess(
        products: List<Product>,
        filter: Category
    ) {
        // Categories are deduplicated by equality before being sorted by name.
        filterEntities = products.flatMap { it.categoryList }
            .toSet()
            .toList()
            .sortedBy { entity -> entity.name }

        filterProductIds = products.map { it.id }

        // The stored lists are already updated to empty before the no-results panel shows.
        when (products.isEmpty()) {
            true -> handleNoResults()
            false -> {
                val headers = listOf(CountRenderable(products.size))
                // Any filter other than CategoryEmpty must be a CategoryItem.
                val filterHeader = when (filter) {
                    is CategoryEmpty -> EmptyRenderable()
                    else -> CategoryRenderable(filter as CategoryItem)
                }
                // Example: 3 unfiltered products give 5 rows: count, empty placeholder, then
                // products at positions 0, 1 and 2.
                val sections = headers + filterHeader + products.mapIndexed { index, product ->
                    val orderLine = OrderLine(product = product)
                    val factoryProperties = renderableFactory.eventProperties
                    val eventProperties = factoryProperties.copy(
                        productEventProperties = factoryProperties.productEventProperties.copy(position = index)
                    )
                    // Out-of-stock rows get no product listener.
                    when (product.isOutOfStock) {
                        true -> SearchProductOutOfStockRenderable(eventProperties, orderLine, null)
                        false -> SearchProductRenderable(eventProperties, orderLine, renderableFactory.productListener)
                    }
                }
                view?.showList()
                view?.hideList()
                view?.showItems(sections)
            }
        }
    }

    private fun handleNoResults() {
        view?.showRecoverSearchLeftPanel()
        view?.hideFiltersRecyclerView()
    }

    object Constants {
        const val LOAD_MS = 200L
        const val MIN_CHARACTERS_TO_SEARCH = 2
    }

    fun setSearchViewQuery(query: String?) {
        // A null or blank query leaves the search field unchanged.
        if (query != null && query.isNotBlank()) view?.setSearchQuery(query.trim())
    }

    /** Where the search was opened from: the search screen's own search. */
    val searchSource: Any = searchsource.DefaultSearchSource

    /** The result taps already tracked for the current query (each product once). */
    val trackedInteractions: MutableSet<String> = mutableSetOf()

    /** The ids of the products found for the current query, in order. */
    val results: List<String> get() = filterProductIds

    /**
     * Read-only view of currentQuery.
     */
    val query: String get() = currentQuery

    /** The categories of the results, which the facet selector offers. */
    val facets: List<Any> get() = filterEntities
}
