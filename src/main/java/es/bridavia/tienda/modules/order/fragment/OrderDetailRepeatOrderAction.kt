/*
 * Calls the presenter's onRepeatOrderClicked and does nothing else, with no checks of its own.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter

internal class OrderDetailRepeatOrderAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.onRepeatOrderClicked()
    }
}
