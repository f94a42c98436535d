/*
 * Start handler for the order-line flow that asks the presenter's view to show loading.
 */
package es.bridavia.tienda.modules.velritia

import es.bridavia.tienda.model.orderline.OrderLine

import kotlinx.coroutines.flow.FlowCollector

internal class GetGarvaNixOrderStart(
    private val presenter: NewVelriTiaPresenter
) : suspend (FlowCollector<List<OrderLine>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<OrderLine>>) {
        // Does nothing while the view is null.
        presenter.view?.showLoadingView()
    }
}
