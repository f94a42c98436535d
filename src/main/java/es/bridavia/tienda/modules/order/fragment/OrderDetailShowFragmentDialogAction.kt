/*
 * When the view is an OrderDetailFragment, passes its context and child fragment manager to a_2.P.
 * Otherwise it does nothing.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter
import io.sentry.config.a_2

internal class OrderDetailShowFragmentDialogAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        (receiver.view as OrderDetailFragment?)?.let { a_2.P(it.requireContext(), it.childFragmentManager) }
    }
}
