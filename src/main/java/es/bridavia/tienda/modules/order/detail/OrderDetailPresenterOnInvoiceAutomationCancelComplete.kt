/*
 * After invoice automation is cancelled, refetches the user, then tracks a first-invoice flow
 * event whose status is inactive.
 */
package es.bridavia.tienda.modules.order.detail

import analytics.events.FlowEvent2
import es.bridavia.tienda.analytics.events.click.NewStatus
import es.bridavia.tienda.analytics.events.view.InvoiceFlow

internal fun OrderDetailPresenter.onInvoiceAutomationCancelComplete() {
    fetchUser()
    dependencies.eventTracker.track(FlowEvent2(InvoiceFlow.FIRST_INVOICE, NewStatus.INACTIVE, ""))
}
