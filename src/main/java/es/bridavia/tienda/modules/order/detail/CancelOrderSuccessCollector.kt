/*
 * After an order is cancelled, reloads it through OrderDetailPresenter.loadOrder, then scrolls the
 * detail list back to position 0 if the presenter has a view.
 */
package es.bridavia.tienda.modules.order.detail

import app.ui.binding.CoordinatorListBinding2
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment

class CancelOrderSuccessCollector(
    private val presenter: OrderDetailPresenter
) {

    fun invoke(order: Order) {
        OrderDetailPresenter.loadOrder(presenter, 2)
        (presenter.view as OrderDetailFragment?)?.let {
            (it.binding as CoordinatorListBinding2).list.scrollToPosition(0)
        }
    }

}
