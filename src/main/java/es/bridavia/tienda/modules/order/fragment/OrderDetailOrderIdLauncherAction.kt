/*
 * Tracks an OrderEvent for the presenter's orderId. Then, when an order is loaded and the view is
 * an OrderDetailFragment, it launches that fragment's orderIdLauncher with the order's id.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter
import events.OrderEvent

internal class OrderDetailOrderIdLauncherAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.dependencies.analytics.track(OrderEvent(receiver.orderId, 9))
        receiver.order?.let { order ->
            (receiver.view as OrderDetailFragment?)?.orderIdLauncher?.launch(order.id)
        }
    }
}
