package es.bridavia.tienda.modules.shoppinglist

import android.view.View
import app.ui.binding.ConstraintListBinding
import app.error.ResultExceptionMapper
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.animateVisibility
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment
import kotlinx.coroutines.delay
import sorting.Order

internal class SearchRunner(
    private val presenter: SearchProductsShoppingListPresenter,
    private val query: String
) {
    /**
     * Waits 200 ms first, so a runner whose coroutine is cancelled during that delay never runs a
     * search.
     */
    suspend fun run() {
        // Debounce typing before searching
        delay(200L)
        val searchStart = System.currentTimeMillis()
        val products = try {
            val warehouseId = (presenter.cartManager as CartManagerImpl).warehouseId
            presenter.searchRepository.searchManager.search(
                term = query, order = Order,
                warehouseId = warehouseId, shouldCache = false,
            )
        } catch (exception: Exception) {
            // On failure the presenter state is left as it was. The mapped message is shown only
            // when it is non-null, and the reload view is always offered.
            presenter.crashlyticsReporter.recordException(exception)
            val reason = (presenter.dependencies.analytics as ResultExceptionMapper).map(exception).message
            if (reason != null) {
                (presenter.view as BaseMvpFragment<*>?)?.showError(reason)
            }
            (presenter.view as SearchProductsToAddShoppingListFragment?)?.showReloadView()
            return
        }
        // Results are applied only if the query still equals currentQuery, so an older, slower
        // search cannot overwrite newer results. A null result is dropped.
        if (products != null && query == presenter.currentQuery) {
            // Elapsed search time, currently not reported
            System.currentTimeMillis() - searchStart
            presenter.searchResults = products.map { it.id }
            presenter.state = DataResult(products, ProductSourceType.SEARCH)
            if (products.isNotEmpty()) {
                presenter.renderProducts()
            } else {
                // With no results and no attached view, nothing is shown.
                val fragment = presenter.view as SearchProductsToAddShoppingListFragment? ?: return
                val dialogBinding = fragment.binding as ConstraintListBinding
                dialogBinding.list.visibility = View.GONE
                fragment.searchAdapter.submitList(emptyList())
                dialogBinding.firstRow.visibility = View.VISIBLE
                dialogBinding.title.text = fragment.getString(R.string.search_bar_no_results_title, query)
                animateVisibility(dialogBinding.secondRow, 1, false)
                fragment.hideReloadView()
            }
        }
    }
}
