/*
 * Tracks a click on an unavailable prepared line as UNAVAILABLE and shows a tooltip with the same
 * texts whatever the order's status.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.OrderLineUnavailableClickEvent
import es.bridavia.tienda.modules.order.OrderLineListPresenter

internal fun OrderLineListPresenter.preparedOrderLineUnavailableRenderer() {
    dependencies.analyticsTracker.track(OrderLineUnavailableClickEvent(OrderLineUnavailableClickEvent.Status.UNAVAILABLE))
    (view as OrderLineListFragment?)?.showTooltip(
        R.string.order_details_delivered_product_list_not_available_tooltip_title,
        R.string.order_details_delivered_product_list_not_available_tooltip_body
    )
}
