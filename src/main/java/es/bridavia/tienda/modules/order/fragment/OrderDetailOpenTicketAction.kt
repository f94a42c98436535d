/*
 * Opens the ticket for the current order. Behind the fragment's doubleTapBlocker, it starts the
 * Intent that h_2.q returns for the context and the order id, then schedules the unlock with 700L.
 * With no order, no view or a locked blocker, nothing starts.
 */
package es.bridavia.tienda.modules.order.fragment

import com.bumptech.glide.h_2
import app.base.BaseActivity
import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter
import scheduling.DelayedActions

internal class OrderDetailOpenTicketAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.order?.let { ticket ->
            (receiver.view as OrderDetailFragment?)?.let { fragment ->
                val orderId = ticket.id
                val g = fragment.doubleTapBlocker
                if (!g.locked) {
                    g.locked = true
                    fragment.context?.let { context ->
                        context.startActivity(h_2.q(context as android.content.ContextWrapper, orderId))
                    }
                    DelayedActions.scheduleUnlock(g, g.pendingJobs, 700L)
                }
            }
        }
    }
}
