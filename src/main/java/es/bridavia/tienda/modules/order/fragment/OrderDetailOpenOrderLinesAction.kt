/*
 * Handles a see-products tap when an order is loaded. It first tracks the order's status. For a
 * confirmed order it then hands over to the presenter's openEditProducts. For any other order it
 * opens OrderLineListActivity with the order under extra.ORDER. That second path goes through the
 * fragment's doubleTapBlocker, so a tap while it is locked does nothing. With no order loaded,
 * nothing is tracked or opened.
 */
package es.bridavia.tienda.modules.order.fragment

import android.content.Intent
import es.bridavia.tienda.modules.order.activity.OrderLineListActivity
import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter
import analytics.events.OrderDetailsSeeProductsClickEvent
import scheduling.DelayedActions

internal class OrderDetailOpenOrderLinesAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.order?.let { order ->
            receiver.dependencies.analytics.track(OrderDetailsSeeProductsClickEvent(order.status))

            if (order.isConfirmedState) {
                receiver.openEditProducts()
            } else {
                (receiver.view as OrderDetailFragment?)?.let { fragment ->
                    val g = fragment.doubleTapBlocker
                    if (!g.locked) {
                        g.locked = true
                        // With no context no activity starts, but the unlock is still scheduled
                        // below, so the blocker does not stay locked.
                        fragment.context?.let { context ->
                            val intent = Intent(context, OrderLineListActivity::class.java)
                            intent.putExtra("extra.ORDER", order)
                            context.startActivity(intent)
                        }
                        DelayedActions.scheduleUnlock(g, g.pendingJobs, 700L)
                    }
                }
            }
        }
    }
}
