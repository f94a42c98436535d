/*
 * Calls the presenter's onCancelOrderClicked and does nothing else, with no checks of its own.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter

internal class OrderDetailCancelOrderAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.onCancelOrderClicked()
    }
}
