/*
 * Routes an order-line callback for the review screen: a throttled click forwarded to the
 * fragment's presenter, or a non-fatal crash report when an unpublished product appears.
 */
package app.cart.callbacks

import scheduling.DelayedActions
import app.reporting.CrashlyticsReporter
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter
import es.bridavia.tienda.modules.cart.fragment.ReviewOrderLinesFragment

/**
 * Mode 0 handles a click on an order line; any other mode reports that an
 * unpublished product was shown.
 */
class ReviewOrderLinesCallback(
    val fragment: ReviewOrderLinesFragment,
    val mode: Int,
) : Function1<OrderLine, Unit> {
    override fun invoke(orderLine: OrderLine) {
        with(fragment) {
            // Any mode other than 0 ignores the order line and records the exception instead of
            // throwing it.
            when (mode) {
                0 -> with(clickThrottle) {
                    // While isBlocking is true, repeated clicks are dropped, so only the first of
                    // a burst reaches the presenter.
                    if (!isBlocking) {
                        isBlocking = true
                        (presenter as ReviewOrderLinesPresenter).onOrderLineClick(orderLine)

                        // Hands the throttle, the fragment's pending jobs and a 700L delay to
                        // DelayedActions.unblockAfter, the only call here that can clear
                        // isBlocking.
                        DelayedActions.unblockAfter(this, pendingJobs as PendingJobs, 700L)
                    }
                }
                else -> (crashReportingTool as CrashlyticsReporter).recordException(
                    IllegalStateException("ReviewOrderLines should not show unpublished products"),
                )
            }
        }
    }
}
