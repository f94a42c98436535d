/*
 * Runs a product search for one query after a short pause, and applies its results only while that
 * query is still current. Failures show a mapped message and the empty state.
 */
package es.bridavia.tienda.modules.shoppinglist

import es.bridavia.tienda.R
import es.bridavia.tienda.manager.search.searchProducts
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragmentNew
import kotlinx.coroutines.delay
import search.SearchSource

private suspend fun SearchProductsShoppingListPresenterNew.runSearch(query: String) {
    // Debounce typing before hitting the search
    delay(200L)
    val products = try {
        searchProducts(
            searchRepository.source,
            query,
            SearchSource.PRODUCTS,
            cartManager.warehouse,
            freeDelivery = false,
        )
    } catch (e: Exception) {
        logger.logException(e)
        // The message is shown only when the mapped error has one; the empty state is shown either
        // way, and state is left unchanged.
        dependencies.errorMapper.map(e).message?.let {
            view?.showMessage(it)
        }
        view?.showEmptyState()
        return
    }

    // Ignore results of a query that is no longer the current one
    if (products != null && query == this.query) {
        state = ProductsSearchState(products, ProductSourceType.SEARCH)

        if (products.isNotEmpty()) {
            updateView()
        } else {
            (view as SearchProductsToAddShoppingListFragmentNew?)?.run {
                io.sentry.config.a_2.C(binding.rvSearchProducts)
                searchAdapter.submitList(emptyList())
                io.sentry.config.a_2.f0(binding.llNoResultsPlaceholder)
                binding.tvNoResults.text = getString(R.string.search_no_results, query)
                hideLoading()
            }
        }
    }
}
