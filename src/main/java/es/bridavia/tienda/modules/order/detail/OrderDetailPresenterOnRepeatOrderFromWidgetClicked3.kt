package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.model.orderline.OrderLine
import app.model.PaginatedList

/** Passes the loaded order lines on to the presenter. */
internal class OrderDetailPresenterOnRepeatOrderFromWidgetClicked3(
    private val presenter: OrderDetailPresenter
) : suspend (PaginatedList<OrderLine>) -> Unit {

    override suspend fun invoke(paginatedList: PaginatedList<OrderLine>) {
        // Only results is passed on. Nothing else from the paginated list reaches the presenter.
        presenter.handleOrderItems(paginatedList.results)
    }
}
