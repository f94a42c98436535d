/*
 * Suspending callback that ignores its flow collector and shows the presenter's loading view when
 * a view is attached.
 */
package es.bridavia.tienda.modules.payments

import kotlinx.coroutines.flow.FlowCollector

internal class ShowLoadingOnStart(private val presenter: TpvBasePresenter) :
    suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        presenter.view?.showLoadingView()
    }
}
