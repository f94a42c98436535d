/*
 * Tracks an OrderEvent for the presenter's orderId, then asks the presenter to show the delivery
 * screen. The event is tracked before, and regardless of, what that call does.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter
import events.OrderEvent

internal class OrderDetailShowDeliveryAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.dependencies.analytics.track(OrderEvent(receiver.orderId, 2))
        receiver.showDeliveryScreen()
    }
}
