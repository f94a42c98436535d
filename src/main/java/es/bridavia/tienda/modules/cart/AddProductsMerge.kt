package es.bridavia.tienda.modules.cart

import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.model.cart.Cart
import events.PurchaseEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class AddProductsMerge(
    private val presenter: ShoppingCartPresenter,
) {

    /**
     * Tracks the purchase, then loads the ongoing order and hands each emitted order to
     * GetOrderMerge with this cart.
     */
    suspend operator fun invoke(mergedCart: Cart) {
        with(presenter) {
            val key = cartManager.key
            // Without an ongoing order there is nothing to merge into
            if (key != null) {
                dependencies.analytics.track(
                    PurchaseEvent(mergedCart, key)
                )
                // onCompletion also runs on error and cancellation, so the loading view is hidden
                // on every path. Errors go to GetOrderError. The flow is cancelled together with
                // presenterScope.
                cartRepository.getOrderFlow(key)
                    .onStart { GetOrderShowLoading(presenter)() }
                    .onCompletion { GetOrderHideLoading(presenter)() }
                    .onEach { order -> GetOrderMerge(presenter, mergedCart)(order) }
                    .catchErrors(dependencies.scope, GetOrderError(presenter))
                    .launchIn(presenterScope)
            }
        }
    }
}
