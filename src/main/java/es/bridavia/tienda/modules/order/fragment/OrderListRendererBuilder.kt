/*
 * Handles a tap on an order id by launching the fragment's clickEvents with VIEW_ORDER. It acts
 * only while the presenter has a view, which it treats as OrderListFragment.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.model.order.OrderMini
import es.bridavia.tienda.modules.order.OrderListPresenter
import scheduling.DelayedActions

internal class OrderListRendererBuilder(
    private val presenter: OrderListPresenter
) : Function1<Int, Unit> {
    override fun invoke(orderId: Int) {
        presenter.view?.run {
            (this as OrderListFragment).run {
                val guard = clickGuard
                // ignore further taps until the guard is released after the delay
                if (!guard.locked) {
                    // The lock is set before launching, so a second tap arriving during the launch
                    // is already refused.
                    guard.locked = true
                    clickEvents.launch(Pair(orderId, OrderMini.Action.VIEW_ORDER), null)
                    DelayedActions.runDelayed(guard, guard.pendingJobs as PendingJobs, 700L)
                }
            }
        }
    }
}
