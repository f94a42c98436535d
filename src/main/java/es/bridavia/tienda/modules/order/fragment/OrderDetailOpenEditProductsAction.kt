/*
 * Calls the presenter's openEditProducts, which OrderDetailOpenOrderLinesAction also calls for
 * confirmed orders.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter

internal class OrderDetailOpenEditProductsAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.openEditProducts()
    }
}
