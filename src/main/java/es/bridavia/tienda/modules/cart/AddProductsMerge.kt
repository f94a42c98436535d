package es.bridavia.tienda.modules.cart

import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.model.cart.Cart
import events.PurchaseEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.Flow
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.order.Order

internal class AddProductsMerge(
    private val presenter: ShoppingCartPresenter,
) {

    /**
     * Tracks the purchase, then loads the ongoing order and hands each emitted order to
     * GetOrderMerge with this cart.
     */
    suspend operator fun invoke(mergedCart: Cart) {
        with(presenter) {
            val key = (cartManager as CartManagerImpl).key
            // Without an ongoing order there is nothing to merge into
            if (key != null) {
                dependencies.analytics.track(
                    PurchaseEvent(mergedCart, key)
                )
                // onCompletion also runs on error and cancellation, so the loading view is hidden
                // on every path. Errors are shown by handleError. The flow is cancelled together
                // with the presenter's scope.
                (cartRepository.fetchOrder(key) as Flow<Order>)
                    .onStart { GetOrderShowLoading(presenter)() }
                    .onCompletion { GetOrderHideLoading(presenter)() }
                    .onEach { order -> GetOrderMerge(presenter, mergedCart)(order) }
                    .catchErrors(dependencies.errorHandler) { handleError(it) }
                    .launchIn(scope)
            }
        }
    }
}
