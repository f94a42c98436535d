/*
 * Tracks AnalyticsEvent(25) through the presenter's analytics and does nothing else, with no view
 * or order needed.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter
import tracking.AnalyticsEvent

internal class OrderDetailTrackAnalyticsAction(private val receiver: OrderDetailPresenter) : () -> Unit {
    override fun invoke() {
        receiver.dependencies.analytics.track(AnalyticsEvent(25))
    }
}
