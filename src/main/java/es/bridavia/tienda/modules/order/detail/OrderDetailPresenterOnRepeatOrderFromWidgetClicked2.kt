/*
 * Hides the fragment's loading dialog when the widget repeat-order flow ends, taking the collector
 * and an optional cause in the shape of a flow completion action.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

/** Hides the loading dialog once repeating an order from the widget completes. */
internal class OrderDetailPresenterOnRepeatOrderFromWidgetClicked2(
    private val presenter: OrderDetailPresenter
) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    /**
     * Neither the collector nor cause is read, so the dialog is hidden the same way whether cause
     * is null or not.
     */
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        val orderDetailPresenterView = presenter.view as OrderDetailPresenterView?
        if (orderDetailPresenterView != null) {
            (orderDetailPresenterView as BaseMvpFragment<*, *, *>).hideLoadingDialog()
        }
    }
}
