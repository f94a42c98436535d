/*
 * Calls the presenter's onCancelOrderClicked, exactly as OrderDetailCancelOrderAction does, with
 * no extra step.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter

internal class OrderDetailCancelOrderConfirmAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.onCancelOrderClicked()
    }
}
