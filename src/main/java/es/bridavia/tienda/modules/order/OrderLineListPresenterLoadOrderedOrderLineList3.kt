/*
 * Fills the order line list from the cart's lines. A preparing order first sets the fragment's
 * info flag. Then the list view is made visible and its adapter is filled. Each step reads the
 * view again and skips the step when it is null.
 */
package es.bridavia.tienda.modules.order

import android.view.View
import app.order.renderable.OrderLineRenderable
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.order.OrderStatus
import es.bridavia.tienda.modules.order.fragment.OrderLineListFragment
import com.pedrogomez.renderers.ListAdapteeCollection

internal suspend fun OrderLineListPresenter.loadOrderedOrderLineList3(order: Order, cart: Cart) {
    if (order.status is OrderStatus.Preparing) {
        val view = view
        if (view != null) {
            // This assumes the view is an OrderLineListFragment.
            val fragment = view as OrderLineListFragment
            fragment.infoVisible = true
            // The options menu is rebuilt after infoVisible changes.
            fragment.requireActivity().invalidateOptionsMenu()
        }
    }
    val view1 = view
    if (view1 != null)
        (view1 as OrderLineListFragment).binding.orderLineListView.visibility = View.VISIBLE
    val view2 = view
    if (view2 != null) {
        val adapter = (view2 as OrderLineListFragment).adapter
        // This replaces the adaptee rather than appending, so a cart with three lines shows
        // exactly three rows.
        adapter.value.adaptee = ListAdapteeCollection(cart.orderLineList.map { orderLine ->
            OrderLineRenderable(orderLine)
        })
        adapter.value.notifyDataSetChanged()
    }
}
