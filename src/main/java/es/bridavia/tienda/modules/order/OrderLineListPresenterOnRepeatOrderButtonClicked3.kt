/*
 * Sends the lines of a repeated order either into the cart or to a dialog, depending on whether
 * the current cart is empty.
 */
package es.bridavia.tienda.modules.order

import chat.ChatIntents
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.order.fragment.OrderLineListFragment

internal suspend fun OrderLineListPresenter.onRepeatOrderButtonClicked3(orderLines: List<OrderLine>) {
    // An empty cart takes the lines directly; otherwise the view handles them
    when ((cartManager as CartManagerImpl).cart.isEmpty) {
        // This branch does not check the view, so the lines are added even when no view is
        // attached.
        true -> addProductsToCart(orderLines)
        false -> {
            val view = view
            if (view != null) {
                val fragment = view as OrderLineListFragment
                // The cart is not changed here, and nothing happens without a view.
                ChatIntents.showRepeatOrderDialog(fragment.requireContext(), fragment.childFragmentManager, orderLines)
            }
        }
    }
}
