/*
 * Hides the loading dialog when the service rating flow fails; the error is not inspected and a
 * null view is skipped.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

class ServiceRatingErrorHandler(
    private val presenter: OrderDetailPresenter
) {
    fun invoke(collector: FlowCollector<*>, error: Throwable) {
        (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
    }

}
