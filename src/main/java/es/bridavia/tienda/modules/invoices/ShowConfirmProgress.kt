/*
 * Turns on the confirm button's progress when the confirm flow starts, acting on the presenter's
 * view.
 */
package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.databinding.FragmentRequestInvoiceBinding as TextInputFormBinding
import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment

private fun RequestInvoiceView?.showConfirmProgress() {
    // A null view is skipped; otherwise the view and binding casts must both hold, or they throw.
    if (this != null) {
        ((this as RequestInvoiceFragment).binding as TextInputFormBinding).confirmButton.showProgress()
    }
}

/** The start of the confirm request: the confirm button shows its progress. */
class `RequestInvoicePresenter$onConfirmButtonClicked$1`(
    private val presenter: RequestInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    /**
     * The collector is not used; only the view changes.
     */
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) =
        (presenter.view as RequestInvoiceView?).showConfirmProgress()
}
