/*
 * Stores each emitted list of order lines on the presenter as its orderLines value.
 */
package es.bridavia.tienda.modules.velritia

import es.bridavia.tienda.model.orderline.OrderLine

internal class GetGarvaNixOrderResult(
    private val presenter: NewVelriTiaPresenter
) : suspend (List<OrderLine>) -> Unit {
    override suspend fun invoke(p: List<OrderLine>) {
        presenter.orderLines = p
    }
}
