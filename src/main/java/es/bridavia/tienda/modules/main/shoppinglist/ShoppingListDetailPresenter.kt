/*
 * Drives the shopping-list detail screen. It loads one list by id from the repository, keeps the
 * latest list and suggestion state in fields, and redraws the whole screen from those fields in
 * renderShoppingList. Each user action sends an analytics event and then runs a flow in viewScope
 * whose results update the fields or the view. These actions are adding a suggestion, adding all
 * to the cart, removing a line, deleting the list and refreshing suggestions. The first load
 * starts once lifecycle topics are subscribed, and detach cancels the load and suggestions jobs.
 * Nothing is drawn until both shoppingList and suggestionsState are set.
 */
package es.bridavia.tienda.modules.main.shoppinglist

import android.view.View
import app.shoppinglist.ProductQuantity
import app.shoppinglist.ShoppingListDetail
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.AlgoliaTracker
import es.bridavia.tienda.analytics.events.click.DeleteProductFromShoppingListSource
import es.bridavia.tienda.analytics.events.click.ShoppingListSuggestionAddProductsClickAction
import es.bridavia.tienda.analytics.events.click.ShoppingListSuggestionSource
import es.bridavia.tienda.analytics.events.click.SuggestionReloadClickSource
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.manager.cart.CartManager
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.model.category.Category
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.order.OrderLinePresenter
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository
import session.SessionManager
import app.swipe.action.CategoryHeader
import app.swipe.action.ShoppingListDetailEvents
import app.swipe.action.ShoppingListDetailHeader
import app.swipe.action.SortingMethodSelector
import app.swipe.action.SingletonHolder
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import analytics.events.DeleteProductFromShoppingListEvent
import analytics.events.ShoppingListAddAllToCartClickEvent
import analytics.events.ShoppingListEvent
import analytics.events.ShoppingListSuggestionReloadClickEvent
import analytics.events.SuggestionClickEvent
import app.ui.binding.FragmentShoppingListDetailBinding

class ShoppingListDetailPresenter(
    @JvmField val shoppingListId: String,
    cartManager: CartManager, private val repository: ShoppingListRepository, private val preferences: SessionManager, analytics: AlgoliaTracker,
    dependencies: PresenterDependencies
) : OrderLinePresenter(cartManager, analytics, dependencies) {

    /**
     * Reload action handed to the base class through getReloadAction: a full reload that redraws
     * and shows the loading view.
     */
    private val reloadListener: () -> Unit = {
        loadShoppingListDetail(loadItems = true, showLoading = true)
    }

    /**
     * The running detail load, kept so that a new load or detach can cancel it.
     */
    private var loadJob: Job? = null
    @JvmField var suggestionsJob: Job? = null
    @JvmField var shoppingList: ShoppingListDetail? = null
    @JvmField var suggestionsState: ViewState? = null

    override fun getReloadAction(): () -> Unit = reloadListener

    /**
     * Read once, when the presenter is built, from the per-list map in the session store; a list
     * with no entry starts sorted BY_DATE. Nothing in this class writes it back.
     */
    var sortingMethod: SortingMethod = preferences.store.current().shoppingListSortingMethods
        .getOrDefault(shoppingListId, SortingMethod.BY_DATE)

    override fun subscribeLifecycleTopics() {
        super.subscribeLifecycleTopics()

        // First load, run after the base subscriptions are in place and with the loading view
        // shown.
        loadShoppingListDetail(loadItems = true, showLoading = true)
    }

    fun loadShoppingListDetail(loadItems: Boolean, showLoading: Boolean) {
        // Cancelling the previous collection means an older response can no longer reach onEach
        // after a newer load has started.
        loadJob?.cancel()
        loadJob = repository.getShoppingListDetail(shoppingListId)
            .onStart {
                if (showLoading) {
                    (view as ShoppingListDetailView?)?.showLoadingView()
                }
            }
            .onEach {
                // Inside onEach, this is the presenter; the emitted value goes to the
                // package-level success handler before any render. With loadItems false the value
                // is handed over, but the screen is not redrawn here.
                loadShoppingListDetailHandleSuccess(showLoading, this, it as ShoppingListDetail)
                if (loadItems) {
                    renderShoppingList()
                }
            }
            .catchErrors(dependencies.errorMapper) {
                (view as ShoppingListDetailView?)?.showShoppingListError()
            }
            .launchIn(viewScope)
    }

    /**
     * After the base detach, only the two tracked jobs are cancelled here.
     */
    override fun detach() {
        super.detach()
        suggestionsJob?.cancel()
        loadJob?.cancel()
    }

    fun addProductToShoppingList(product: Product) {
        // Offline taps stop here, before analytics or any request.
        if (showNoConnectionIfOffline()) {
            return
        }

        val shoppingList = shoppingList ?: return
        // Only a SuggestedProductsState puts products into the event; any other state sends an
        // empty list.
        val suggestions = suggestionsState as? SuggestedProductsState
        dependencies.apiClient.track(
            SuggestionClickEvent(
                shoppingList.listId,
                shoppingList.name,
                product.id,
                product.name,
                suggestions?.products?.map { it.product } ?: emptyList(),
                ShoppingListSuggestionSource.BOTTOM_LIST,
                ShoppingListSuggestionAddProductsClickAction.ADD
            )
        )

        // The suggestion is marked as in the list before the request answers, and set back to
        // false if the request fails. On success the list is reloaded quietly, without the loading
        // view.
        repository
            .addProductToShoppingList(shoppingListId, product.id)
            .onStart { updateSuggestionInList(product, true) }
            .onEach { loadShoppingListDetail(loadItems = true, showLoading = false) }
            .catchErrors(dependencies.errorMapper) {
                updateSuggestionInList(product, false)
            }
            .launchIn(viewScope)
    }

    fun addShoppingListToCart() {
        val shoppingList = shoppingList ?: return
        // Products that are not published or are temporarily unavailable; this count only feeds
        // the event.
        val unavailableProductsQuantity =
            shoppingList.productList.count { !it.product.isPublished() || it.product.isTemporarilyUnavailable() }

        // Requires the injected manager to be a CartManagerImpl; any other implementation makes
        // this cast throw.
        val cartManager = cartManager as CartManagerImpl
        val cart = cartManager.cart

        dependencies.apiClient.track(
            ShoppingListAddAllToCartClickEvent(
                cart.productsCount ?: 0,
                cart.lines.size,
                cart.totalQuantity,
                shoppingList.productsQuantity,
                shoppingList.totalQuantity,
                unavailableProductsQuantity,
                shoppingList.listId,
                shoppingList.name,
                cart.id
            )
        )

        // onCompletion sits before catchErrors, so the loading view is hidden whether the add
        // succeeds or fails. Each result redraws the list and is then passed to the package-level
        // quantity helper.
        cartManager
            .addShoppingList(shoppingList)
            .onStart { (view as ShoppingListDetailView?)?.showLoadingView() }
            .onCompletion { (view as ShoppingListDetailView?)?.hideLoadingView() }
            .onEach { renderShoppingList(); addShoppingListToCartQuantity(this, it) }
            .catchErrors(dependencies.errorMapper) {
                (view as ShoppingListDetailView?)?.showShoppingListError()
            }
            .launchIn(viewScope)
    }

    fun confirmDeleteShoppingList() {
        val shoppingList = shoppingList ?: return

        // Tracked before the request with code 1. The other ShoppingListEvent calls here use 2
        // when the dialog is asked for, 3 for the options menu and 0 when the dialog is declined.
        dependencies.apiClient.track(
            ShoppingListEvent(
                shoppingList.listId,
                shoppingList.name,
                shoppingList.productsQuantity, 1
            )
        )

        // The view hears of the deletion only when the flow emits; a failure leaves the screen as
        // it is.
        repository
            .deleteShoppingList(shoppingListId)
            .onEach { (view as ShoppingListDetailView?)?.onShoppingListDeleted() }
            .catchErrors(dependencies.errorMapper) { }
            .launchIn(viewScope)
    }

    /**
     * Linear scan of the loaded products by id. For products [A, B, C] and C's id it returns 2; it
     * returns -1 when no list is loaded or no id matches.
     */
    fun indexOfProduct(productId: String): Int {
        val shoppingList = shoppingList ?: return -1
        val productList = shoppingList.productList ?: return -1

        productList.withIndex().forEach {
            val productQuantity = it.value

            if (productQuantity.product.id == productId) return it.index
        }

        return -1
    }

    /**
     * Member extension, so the cart manager is in scope. Each ProductQuantity becomes an OrderLine
     * with its product and recommended quantity, and the whole list then goes through the cart
     * manager's orderLines.
     */
    fun List<ProductQuantity>.toOrderLines(): List<OrderLine> =
        map {
            OrderLine(
                product = it.product,
                recommendedQuantity = it.recommendedQuantity
            )
        }.let { (cartManager as CartManagerImpl).orderLines(it) }

    fun updateSuggestionInList(
        product: Product,
        updatedIsInList: Boolean
    ) {
        // Only a SuggestedProductsState is updated; with hidden or unset suggestions the call
        // returns without a render.
        val suggestedProducts = suggestionsState as? SuggestedProductsState ?: return
        // A new state is built instead of changing the old one, and only the suggestion whose
        // product id matches gets the new flag. For example, [X false, Y false] with Y and true
        // becomes [X false, Y true].
        suggestionsState = SuggestedProductsState(
            suggestedProducts.products.map {
                ProductSuggestion(
                    it.product,
                    if (product.id == it.product.id) updatedIsInList else it.isInList
                )
            }
        )
        renderShoppingList()
    }

    fun refreshSuggestions(source: SuggestionReloadClickSource) {
        if (showNoConnectionIfOffline()) {
            return
        }

        // A tap while suggestions are being fetched, or while the list itself is loading, is
        // ignored, so a second suggestions request never overlaps a running one.
        if (suggestionsJob?.isActive == true) {
            return
        } else if (loadJob?.isActive == true) {
            return
        }

        val shoppingList = shoppingList ?: return
        val suggestions = suggestionsState as? SuggestedProductsState
        dependencies.apiClient.track(
            ShoppingListSuggestionReloadClickEvent(
                shoppingList.listId,
                shoppingList.name,
                source,
                suggestions?.products?.map { it.product } ?: emptyList()
            )
        )
        suggestionsJob = repository
            .refreshShoppingListSuggestions(shoppingListId)
            .onEach {
                // The qualified name points the call at the package-level function that takes this
                // presenter, not at this class's method of the same name. The screen is redrawn
                // after it.
                es.bridavia.tienda.modules.main.shoppinglist.refreshSuggestions(this@ShoppingListDetailPresenter)
                renderShoppingList()
            }
            .onEmpty {
                suggestionsState = HiddenSuggestionsState
                renderShoppingList()
            }
            .catchErrors(dependencies.errorMapper) {
                (view as ShoppingListDetailView?)?.showShoppingListError()
            }
            .launchIn(viewScope)
    }

    fun removeProductFromShoppingList(
        orderLine: OrderLine,
        analyticsOrigin: DeleteProductFromShoppingListSource
    ) {
        val productId = orderLine.product.id

        // The position is taken before the local list changes, so the event reports where the
        // product was. It is -1 if the product isn't in the loaded list.
        val indexOfProduct = indexOfProduct(productId)

        dependencies.apiClient.track(
            DeleteProductFromShoppingListEvent(
                analyticsOrigin,
                productId,
                orderLine.product.name,
                shoppingListId,
                shoppingList?.name ?: "",
                indexOfProduct
            )
        )

        // The request is launched and not awaited. The local copy below is trimmed at once and
        // redrawn, so the line disappears without waiting for the server.
        repository
            .removeProductFromShoppingList(
                shoppingListId,
                productId
            ).catchErrors(dependencies.errorMapper) { }
            .launchIn(viewScope)

        shoppingList?.run {
            val productList = productList.filter { it.product.id != productId }
            // productsQuantity follows the remaining lines; for example, three products minus one
            // gives 2.
            shoppingList = copy(productList = productList, productsQuantity = productList.size)
        }

        renderShoppingList()
    }

    /**
     * Builds the whole row list from the fields and submits it to the fragment's adapter. It needs
     * a loaded list, a suggestions state and a view that is a ShoppingListDetailFragment.
     */
    fun renderShoppingList() {
        val shoppingList = shoppingList ?: return
        val suggestionsState = suggestionsState ?: return
        val name = shoppingList.name
        val itemsSize = shoppingList.productsQuantity
        val orderLines = shoppingList.productList.toOrderLines()
        val hasQuantity = (cartManager as CartManagerImpl).cart.hasQuantity()
        val sortingMethod = sortingMethod
        (view as ShoppingListDetailView?)?.hideLoadingView()
        val fragment = view as ShoppingListDetailFragment? ?: return

        val binding = fragment.binding as FragmentShoppingListDetailBinding
        binding.title.text = name
        val detailList = binding.detailList
        detailList.visibility = View.VISIBLE
        // A fragment with a cartId gets the floating sheet padding. Otherwise a cart with quantity
        // needs no padding, and a cart without quantity leaves room for the cart banner.
        val bottomPadding = when {
            fragment.cartId != null -> fragment.resources.getDimension(R.dimen.floating_button_sheet_padding)
                .toInt()
            hasQuantity -> 0
            else -> fragment.resources.getDimension(R.dimen.list_cart_banner_bottom_padding)
                .toInt()
        }
        detailList.setPadding(detailList.paddingLeft, detailList.paddingTop, detailList.paddingRight, bottomPadding)

        // The header always comes first. An empty list is followed only by the single placeholder
        // row; a non-empty one is followed by the sorting selector and then the lines.
        val items: MutableList<Any> = arrayListOf(
            ShoppingListDetailHeader(name, itemsSize, fragment.cartId == null, orderLines.isNotEmpty())
        )
        if (orderLines.isEmpty()) {
            items.add(SingletonHolder.INSTANCE)
        } else {
            items.add(SortingMethodSelector(sortingMethod))
            // With BY_CATEGORY, groups are ordered by category order and lines with no category
            // are left out. For A and C in Fruit (order 2) and B in Dairy (order 1), the rows are
            // Dairy, B, Fruit, A, C. Every other method keeps the order of orderLines.
            val sortedOrderLines: List<Any> = when (sortingMethod) {
                // Lines grouped by their first category, each group preceded by a category header
                SortingMethod.BY_CATEGORY -> orderLines
                    .filter { it.product.categories.isNotEmpty() }
                    .groupBy { it.product.categories.first() }
                    .entries.sortedBy { it.key.order }
                    .flatMap { (category, lines) -> listOf<Any>(CategoryHeader(category.name)) + lines }

                else -> orderLines
            }
            items.addAll(sortedOrderLines)
        }
        // Suggestions are only added as a view item while they aren't hidden
        if (suggestionsState != HiddenSuggestionsState) {
            items.add(suggestionsState)
        }
        // The postponed enter transition starts only once the adapter has committed this list.
        fragment.detailAdapter.submitList(items) { fragment.startPostponedEnterTransition() }
    }

    // The detail screen's rows and helpers name these members so.

    /** The list's repository (the suggestions' polling). */
    val shoppingListRepository: ShoppingListRepository get() = repository

    /** Where the sorting chosen for each list is kept. */
    val sortingPreferences: SessionManager get() = preferences

    /** The scope the screen's requests run in while its view exists. */
    val viewScope: CoroutineScope get() = scope

    /**
     * The same scope as viewScope, under a second name.
     */
    val coroutineScope: CoroutineScope get() = scope

    /**
     * Setting it replaces the loaded list but draws nothing by itself.
     */
    var shoppingListDetail: ShoppingListDetail?
        get() = shoppingList
        set(value) {
            shoppingList = value
        }

    /**
     * This and the next two functions only forward to renderShoppingList, updateSuggestionInList
     * and indexOfProduct.
     */
    fun renderShoppingListDetail() = renderShoppingList()

    fun updateProduct(product: Product, isInList: Boolean) = updateSuggestionInList(product, isInList)

    fun getProductPosition(productId: String): Int = indexOfProduct(productId)

    /**
     * The cart can't change now: offline (the no-connection message is shown), as updateQuantity
     * checks before it changes a line.
     */
    fun isCartLocked(): Boolean = showNoConnectionIfOffline()

    /** A tapped suggestion goes into the list. */
    fun addSuggestedProduct(product: Product) = addProductToShoppingList(product)

    /** The header's add-all button: the whole list goes into the cart. */
    fun onHeaderActionClicked() = addShoppingListToCart()

    /** The suggestions' retry. */
    fun reload() = refreshSuggestions(SuggestionReloadClickSource.RECOMMENDED)

    /** The delete option of the header: asks for confirmation. */
    fun deleteShoppingList() {
        val shoppingList = shoppingList ?: return
        // Code 2 marks the request for the dialog; the deletion itself happens in
        // confirmDeleteShoppingList.
        dependencies.apiClient.track(ShoppingListEvent(shoppingList.listId, shoppingList.name, shoppingList.productsQuantity, 2))
        (view as ShoppingListDetailView?)?.showDeleteShoppingListDialog()
    }

    fun trackMoreOptionsClicked() {
        val shoppingList = shoppingList ?: return
        // Only tracks the options menu tap, with code 3; nothing else changes.
        dependencies.apiClient.track(ShoppingListEvent(shoppingList.listId, shoppingList.name, shoppingList.productsQuantity, 3))
    }

    /** The confirmation was declined: the list stays. */
    fun cancelDeleteShoppingList() {
        val shoppingList = shoppingList ?: return
        dependencies.apiClient.track(ShoppingListEvent(shoppingList.listId, shoppingList.name, shoppingList.productsQuantity, 0))
    }

    /** A line swiped away at position of the list's rows. */
    fun deleteProduct(position: Int) {
        // The position indexes the adapter's rows, which include headers, the selector and
        // suggestions, so it differs from indexOfProduct. A position out of range, or on a row
        // that isn't an OrderLine, is ignored.
        val fragment = view as ShoppingListDetailFragment? ?: return
        val orderLine = fragment.detailAdapter.currentList.getOrNull(position) as? OrderLine ?: return
        removeProductFromShoppingList(orderLine, DeleteProductFromShoppingListSource.MENU)
    }

    /** A quantity changed in the quantity sheet: the list is loaded again without the loading view. */
    fun onEditQuantityResult(@Suppress("UNUSED_PARAMETER") result: Bundle) {
        // The result bundle is not read; the list is reloaded and redrawn whatever it holds.
        loadShoppingListDetail(loadItems = true, showLoading = false)
    }
}
