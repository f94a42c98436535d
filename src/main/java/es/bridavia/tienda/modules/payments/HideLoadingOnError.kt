/*
 * Has the shape of a Flow catch action: it hides the presenter view's loading view and ignores
 * both the collector and the error.
 */
package es.bridavia.tienda.modules.payments

import kotlinx.coroutines.flow.FlowCollector

internal class HideLoadingOnError(private val presenter: TpvBasePresenter) :
    suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        presenter.view?.hideLoadingView()
    }
}
