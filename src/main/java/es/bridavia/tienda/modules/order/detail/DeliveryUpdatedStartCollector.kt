/*
 * Shows the loading dialog when a delivery update starts, and does nothing if the presenter has no
 * view.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

class DeliveryUpdatedStartCollector(
    private val presenter: OrderDetailPresenter
) {
    fun invoke(collector: FlowCollector<*>) {
        (presenter.view as BaseMvpFragment<*, *, *>?)?.showLoadingDialog()
    }

}
