/*
 * When the presenter holds an order, tracks an OrderEvent for its id, then, if the view is an
 * OrderDetailFragment whose doubleTapBlocker is unlocked, locks it, launches phoneLauncher with
 * the order's phone and hands the blocker to DelayedActions.scheduleUnlock with 700L.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter
import events.OrderEvent
import scheduling.DelayedActions

internal class OrderDetailBizumPaymentAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.order?.let { order ->
            receiver.dependencies.analytics.track(OrderEvent(receiver.orderId, 4))
            (receiver.view as OrderDetailFragment?)?.let { fragment ->
                val phone = order.phone
                val g = fragment.doubleTapBlocker
                if (!g.locked) {
                    g.locked = true
                    fragment.phoneLauncher.launch(phone)
                    DelayedActions.scheduleUnlock(g, g.pendingJobs, 700L)
                }
            }
        }
    }
}
