/*
 * Runs one product search for the shopping-list search screen and reads and writes the presenter's
 * fields directly. After a 200 ms pause it searches the query in the cart's warehouse. A failure
 * is recorded, its message is shown if there is one, and the reload view appears. Results are kept
 * only while the query still equals presenter.currentQuery. They are then either rendered or
 * replaced by an empty-results placeholder.
 */
package es.bridavia.tienda.modules.shoppinglist

import android.view.View
import app.error.ResultExceptionMapper
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment
import kotlinx.coroutines.delay

internal class SearchRunner(
    private val presenter: SearchProductsShoppingListPresenter,
    private val query: String
) {
    suspend fun run() {
        // Debounce typing before searching
        delay(200L)
        val searchStart = System.currentTimeMillis()
        // Any exception ends the run inside the catch, so no presenter state changes on failure.
        val products = try {
            val warehouseId = (presenter.cartManager as CartManagerImpl).warehouse
            presenter.searchRepository.searchManager.search(
                query, null,
                warehouseId, false,
            )
        } catch (exception: Exception) {
            presenter.crashlyticsReporter.recordException(exception)
            // If the mapped error has no message, only the reload view is shown.
            val reason = (presenter.dependencies.errorMapper as ResultExceptionMapper).map(exception).message
            if (reason != null) {
                (presenter.view as BaseMvpFragment<*, *, *>?)?.showError(reason)
            }
            (presenter.view as SearchProductsToAddShoppingListFragment?)?.showReloadView()
            return
        }
        // This drops stale results: if the user types "milk" and then "milko" during the search,
        // the "milk" products are discarded. A null result also changes nothing.
        if (products != null && query == presenter.currentQuery) {
            // Elapsed search time, currently not reported
            System.currentTimeMillis() - searchStart
            presenter.searchResults = products
            presenter.state = DataResult(products, ProductSourceType.SEARCH)
            if (products.isNotEmpty()) {
                presenter.renderProducts()
            } else {
                // Without an attached fragment, the empty result is still stored in the presenter,
                // but nothing is shown.
                val fragment = presenter.view as SearchProductsToAddShoppingListFragment? ?: return
                val dialogBinding = fragment.binding
                dialogBinding.rvSearchProducts.visibility = View.GONE
                // Old results are removed from the adapter as well as hidden.
                fragment.searchAdapter.submitList(emptyList())
                dialogBinding.llNoResultsPlaceholder.visibility = View.VISIBLE
                dialogBinding.tvNoResults.text = fragment.getString(R.string.search_bar_no_results_title, query)
                dialogBinding.loadingView.visibility = View.GONE
                fragment.hideReloadView()
            }
        }
    }
}
