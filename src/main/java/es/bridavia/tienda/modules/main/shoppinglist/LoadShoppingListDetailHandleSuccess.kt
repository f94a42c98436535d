package es.bridavia.tienda.modules.main.shoppinglist

import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.CartUsed
import events.ShoppingListViewedEvent
import kotlinx.coroutines.launch
import app.shoppinglist.ShoppingListDetail

/**
 * Handles a loaded list detail. It may track a viewed event, then stores the detail on the
 * presenter. For the main cart it restarts suggestion polling; otherwise it marks suggestions
 * unavailable and renders at once.
 */
internal fun loadShoppingListDetailHandleSuccess(
    viewResumed: Boolean,
    presenter: ShoppingListDetailPresenter,
    shoppingListDetail: ShoppingListDetail
) {
    // The event is tracked only when the view is resumed, but the detail is stored in either case.
    if (viewResumed) {
        val analytics = presenter.dependencies.analytics
        val listId = shoppingListDetail.id
        val listName = shoppingListDetail.name
        val listProductsCount = shoppingListDetail.productsCount
        // Maps the cart in use to the analytics cart mode
        val mode = when ((presenter.cartManager as CartManagerImpl).cartUsed.ordinal) {
            // Ordinal 0 maps to PURCHASE and ordinal 1 maps to EDIT. Any other ordinal throws
            // NoWhenBranchMatchedException.
            0 -> EventCartMode.PURCHASE
            1 -> EventCartMode.EDIT
            else -> throw NoWhenBranchMatchedException()
        }
        analytics.track(ShoppingListViewedEvent(listId, listName, listProductsCount, mode, 1))
    }
    presenter.shoppingListDetail = shoppingListDetail
    if ((presenter.cartManager as CartManagerImpl).cartUsed == CartUsed.MAIN_CART) {
        // Cancelling the previous job first keeps one polling loop per presenter.
        presenter.suggestionsJob?.cancel()
        presenter.suggestionsJob = presenter.coroutineScope.launch { startSuggestionPolling(presenter) }
    } else {
        presenter.suggestionsState = SuggestionsState.Unavailable
        presenter.renderShoppingListDetail()
    }
}
