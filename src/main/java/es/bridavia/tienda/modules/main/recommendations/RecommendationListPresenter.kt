/*
 * Loads the recommended order lines for the cart being edited and builds the list's rows from
 * them. onViewReady registers the types and starts a load. loadRecommendations picks the
 * repository by type, keeps at most one job running and stores the first list in lines.
 * showRecommendations turns lines, type and sortingMethod into rows. Changing the type reloads,
 * while changing the sorting only rebuilds the rows.
 */
package es.bridavia.tienda.modules.main.recommendations

import app.cart.item.SortingRenderable
import app.di.DataSourceComponent
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.core.item.LoadingItem
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.listing.items.FooterItem
import es.bridavia.tienda.modules.listing.items.OrderLineItem
import es.bridavia.tienda.modules.listing.items.RecommendationItem
import es.bridavia.tienda.modules.listing.items.RecommendationTypeItem
import es.bridavia.tienda.modules.section.renderable.Renderable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The recommendations offered while an order is edited: the customer's regular products or those
 * of the order, for the order's (draft) cart. Logged-out customers are asked to log in first.
 */
class RecommendationListPresenter(graph: DataSourceComponent) :
    BasePresenter<RecommendationListView>(graph.presenterDependencies.get()) {

    private val session = graph.sessionManager.get()
    /**
     * The cast requires the provider to give a CartManagerImpl; ongoingOrderId, cartId and
     * putDraft all come from it.
     */
    private val cart = graph.cartDependenciesProvider3.get() as CartManagerImpl
    private val garvaNixRepository = graph.garvaNixRepository.get()
    private val orderRepository = graph.velriTiaRepositoryProvider.get()

    private var type = RecommendationType.MY_REGULARS
    private var sortingMethod = SortingMethod.BY_RELEVANCE
    /**
     * The last list loaded; a sorting change rebuilds the rows from it without a new request.
     */
    private var lines: List<OrderLine> = emptyList()
    /**
     * At most one load runs at a time: each new load cancels this one first.
     */
    private var loadJob: Job? = null

    override fun onViewReady() {
        view?.registerRecommendationTypes()
        view?.showResultList()
        loadRecommendations()
    }

    private fun loadRecommendations() {
        // When logged out, only the login button shows; no request starts and lines keeps what it
        // had.
        if (!session.isLoggedIn()) {
            view?.showLoginButton()
            return
        }
        view?.hideForceLoginView()
        view?.hideEmptyState()
        // The loading row replaces every row until the request ends.
        view?.updateRenderables(listOf(LoadingItem))
        val orderId = cart.cart.ongoingOrderId
        @Suppress("UNCHECKED_CAST")
        val request = when {
            // ORDER needs an ongoing order: with ORDER but a null ongoingOrderId, the cart's
            // regular products load instead.
            type == RecommendationType.ORDER && orderId != null -> orderRepository.getGarvaNixOrder(orderId, cart.cartId)
            else -> garvaNixRepository.getGarvaNixProductList(cart.cartId)
        } as Flow<List<OrderLine>>
        // Cancelling first keeps a slower, older response from overwriting lines after the type
        // changes.
        loadJob?.cancel()
        loadJob = scope.launch {
            try {
                // Only the first list emitted is taken; an empty flow makes first throw
                // NoSuchElementException, which lands in the error branch.
                lines = request.first()
                showRecommendations()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                view?.updateRenderables(emptyList())
                view?.showErrorState()
            }
        }
    }

    /** The type row, the sorting row, the products (sorted, buyable or not) and the footer. */
    private fun showRecommendations() {
        // With nothing to list, only the type row stays, so another type can still be chosen.
        if (lines.isEmpty()) {
            view?.updateRenderables(listOf(RecommendationTypeItem(type)))
            view?.showEmptyState()
            return
        }
        view?.hideEmptyState()
        // sortedBy is stable, so lines that share a first category keep their loaded order; any
        // other method keeps the loaded order entirely.
        val sorted = if (sortingMethod == SortingMethod.BY_CATEGORY) {
            lines.sortedBy { it.product.categories.firstOrNull()?.name.orEmpty() }
        } else {
            lines
        }
        val products = sorted.map { if (it.product.isAvailable()) RecommendationItem(it) else OrderLineItem(it) }
        // Example: three lines give six rows: the type row, the sorting row, three products, then
        // the footer.
        view?.updateRenderables(
            listOf<Renderable>(RecommendationTypeItem(type), SortingRenderable(sortingMethod)) + products + FooterItem
        )
    }

    fun onRecommendationTypeSelected(recommendationType: RecommendationType) {
        type = recommendationType
        loadRecommendations()
    }

    fun onSortingClicked() {
        view?.showSortingDialog(sortingMethod)
    }

    fun onSortingMethodSelected(method: SortingMethod) {
        sortingMethod = method
        // No request is made: the stored lines are only re-sorted and shown.
        showRecommendations()
    }

    fun onMoreButtonClicked(orderLine: OrderLine) {
        view?.showOrderLineAction(orderLine, cart.cart)
    }

    fun onSeeSimilarProductListClicked(orderLine: OrderLine) {
        view?.showOrderLineAction(orderLine, cart.cart)
    }

    /** Sends the order's cart, with the line's quantity, again (after a failed update). */
    @Suppress("UNUSED_PARAMETER")
    fun retryOrderLine(orderLine: OrderLine) {
        // The whole draft is sent again, so the orderLine argument is not used.
        cart.putDraft()
    }

    fun onLoginClicked() {
        view?.launchLogin()
    }

    fun onLoginResult() {
        // Loads again through the same login check.
        loadRecommendations()
    }
}
