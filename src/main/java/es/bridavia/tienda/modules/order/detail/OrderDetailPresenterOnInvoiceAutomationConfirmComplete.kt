/*
 * When invoice automation is activated, tracks an active first-invoice flow event carrying the tax
 * id, refetches the user, shows the activation dialog, then tracks a view event for the same flow.
 */
package es.bridavia.tienda.modules.order.detail

import analytics.events.FlowEvent2
import analytics.events2.InvoiceAutomationViewEvent
import dialogs.InvoiceDialogs
import es.bridavia.tienda.analytics.events.click.NewStatus
import es.bridavia.tienda.analytics.events.view.InvoiceFlow
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment

internal fun OrderDetailPresenter.onInvoiceAutomationConfirmComplete(taxId: String) {
    val flow = InvoiceFlow.FIRST_INVOICE

    dependencies.eventTracker.track(FlowEvent2(flow, NewStatus.ACTIVE, taxId))
    fetchUser()

    // A null view skips only the dialog; both events are still tracked.
    view?.let {
        val fragment = it as OrderDetailFragment
        InvoiceDialogs.showInvoiceAutomationActivated(fragment.requireContext(), fragment.childFragmentManager)
    }

    dependencies.eventTracker.track(InvoiceAutomationViewEvent(flow, 0))
}
