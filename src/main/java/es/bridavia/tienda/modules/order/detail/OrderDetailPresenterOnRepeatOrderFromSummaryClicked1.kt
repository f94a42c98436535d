/*
 * Shows the fragment's loading dialog when the summary repeat-order flow starts, reading the view
 * from the shared presenter each time it runs.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

/** Shows the loading dialog when repeating an order from the summary starts. */
internal class OrderDetailPresenterOnRepeatOrderFromSummaryClicked1(
    private val presenter: OrderDetailPresenter
) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        // The view is null when none is attached; then nothing is shown and invoke simply returns.
        val orderDetailPresenterView = presenter.view as OrderDetailPresenterView?
        if (orderDetailPresenterView != null) {
            (orderDetailPresenterView as BaseMvpFragment<*, *, *>).showLoadingDialog()
        }
    }
}
