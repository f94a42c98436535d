/*
 * Reloads the order through the static OrderDetailPresenter.loadOrder, passing the presenter and
 * 2.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter

internal class OrderDetailLoadOrderAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        OrderDetailPresenter.loadOrder(receiver, 2)
    }
}
