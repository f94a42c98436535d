/*
 * Flow catch action that hides the presenter's loading dialog and drops the error.
 */
package es.bridavia.tienda.modules.order.detail

import kotlinx.coroutines.flow.FlowCollector

internal class ShowDeliveryScreenCatch<T>(private val presenter: OrderDetailPresenter) :
    suspend (FlowCollector<T>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>, e: Throwable) {
        // Does nothing if no view is attached, and nothing is emitted.
        presenter.view?.hideLoadingDialog()
    }
}
