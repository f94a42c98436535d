/*
 * Tracks a click on an incomplete prepared line and shows a tooltip whose text depends on whether
 * the order was delivered.
 */
package es.bridavia.tienda.modules.order.fragment

import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.OrderLineUnavailableClickEvent
import es.bridavia.tienda.model.order.OrderStatus
import es.bridavia.tienda.modules.order.OrderLineListPresenter

internal fun OrderLineListPresenter.preparedOrderLineIncompleteRenderer() {
    dependencies.analyticsTracker.track(OrderLineUnavailableClickEvent(OrderLineUnavailableClickEvent.Status.INCOMPLETE))
    // Only OrderStatus.Delivered takes the delivered texts; every other status falls through to
    // the not-delivered ones. When no view is attached only the event is tracked.
    if (order.status is OrderStatus.Delivered) {
        (view as OrderLineListFragment?)?.showTooltip(
            R.string.order_details_delivered_product_list_missing_items_tooltip_title,
            R.string.order_details_delivered_product_list_missing_items_tooltip_body
        )
    } else {
        (view as OrderLineListFragment?)?.showTooltip(
            R.string.order_details_not_delivered_product_list_missing_items_tooltip_title,
            R.string.order_details_not_delivered_product_list_missing_items_tooltip_body
        )
    }
}
