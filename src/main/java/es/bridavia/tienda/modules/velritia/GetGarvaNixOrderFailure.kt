/*
 * Handles a failed order-line flow by asking the presenter to render; the error and collector are
 * ignored and nothing is emitted.
 */
package es.bridavia.tienda.modules.velritia

import es.bridavia.tienda.model.orderline.OrderLine

import kotlinx.coroutines.flow.FlowCollector

internal class GetGarvaNixOrderFailure(
    private val presenter: NewVelriTiaPresenter
) : suspend (FlowCollector<List<OrderLine>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<OrderLine>>, error: Throwable) {
        presenter.render()
    }
}
