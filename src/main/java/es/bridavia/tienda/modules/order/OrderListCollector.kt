/*
 * Takes each page of orders, appends it to the presenter's accumulated orders, redraws the whole
 * list and then signals Unit downstream.
 */
package es.bridavia.tienda.modules.order

import es.bridavia.tienda.model.order.Order
import kotlinx.coroutines.flow.FlowCollector
import app.model.PaginatedList

class OrderListCollector : FlowCollector<PaginatedList<Order>> {
    private val downstream: FlowCollector<Unit>
    private val presenter: OrderListPresenter

    constructor(downstream: FlowCollector<Unit>, presenter: OrderListPresenter) {
        this.downstream = downstream
        this.presenter = presenter
    }

    override suspend fun emit(value: PaginatedList<Order>) {
        // A null nextPage leaves page null, which stops further loads and removes the trailing
        // separator.
        presenter.page = value.nextPage
        val allOrders = presenter.orders
        allOrders.addAll(value.results)
        presenter.showOrders(allOrders)
        downstream.emit(Unit)
    }
}
