/*
 * When a delivery update succeeds, calls a_2.J with the fragment's context and child fragment
 * manager, then reloads the order; the reload runs even when there is no view.
 */
package es.bridavia.tienda.modules.order.detail

import android.support.v4.media.session.a_2
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment

class DeliveryUpdatedCollector(
    private val presenter: OrderDetailPresenter
) {
    fun invoke(order: Order) {
        (presenter.view as OrderDetailFragment?)?.let {
            with(it) {
                a_2.J(requireContext(), childFragmentManager)
            }
        }
        OrderDetailPresenter.loadOrder(presenter, 2)
    }

}
