/*
 * Calls the presenter's openPaymentMethodChange, like OrderDetailChangePaymentMethodAction and
 * OrderDetailOpenPaymentMethodChangeAction.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter

internal class OrderDetailOpenPaymentMethodAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.openPaymentMethodChange()
    }
}
