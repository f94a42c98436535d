/*
 * Shows the loading dialog when cancelling an order starts; the collector argument is unused and a
 * null view is skipped.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

class CancelOrderStartCollector(
    private val presenter: OrderDetailPresenter
) {
    fun invoke(collector: FlowCollector<*>) {
        (presenter.view as BaseMvpFragment<*, *, *>?)?.showLoadingDialog()
    }

}
