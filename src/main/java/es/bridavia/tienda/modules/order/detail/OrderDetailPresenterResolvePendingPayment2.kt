/*
 * Hides the fragment's loading dialog when resolving a pending payment ends, taking the collector
 * and an optional cause in the shape of a flow completion action.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

/** Hides the loading dialog once resolving a pending payment completes. */
internal class OrderDetailPresenterResolvePendingPayment2(
    private val presenter: OrderDetailPresenter
) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        // The cause is not read, so the dialog is hidden the same way whether it is null or not.
        val orderDetailPresenterView = presenter.view as OrderDetailPresenterView?
        if (orderDetailPresenterView != null) {
            (orderDetailPresenterView as BaseMvpFragment<*, *, *>).hideLoadingDialog()
        }
    }
}
