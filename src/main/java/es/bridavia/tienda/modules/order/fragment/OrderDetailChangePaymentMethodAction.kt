/*
 * Calls the presenter's openPaymentMethodChange, the same call both OpenPaymentMethod actions
 * make.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter

internal class OrderDetailChangePaymentMethodAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.openPaymentMethodChange()
    }
}
