/*
 * Hides the loading dialog when a delivery update fails; the error is dropped and a null view is
 * skipped.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

class DeliveryUpdatedErrorCollector(
    private val presenter: OrderDetailPresenter
) {
    fun invoke(collector: FlowCollector<*>, error: Throwable) {
        (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
    }
}
