/*
 * Stops the confirm button's progress when the confirm flow finishes, acting on the presenter's
 * view.
 */
package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.databinding.FragmentRequestInvoiceBinding as TextInputFormBinding
import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment

private fun RequestInvoiceView?.hideConfirmProgressOnError() {
    // A null view is skipped; any other view must be a RequestInvoiceFragment, or the cast throws.
    if (this != null) {
        ((this as RequestInvoiceFragment).binding as TextInputFormBinding).confirmButton.hideProgress()
    }
}

/** The confirm request ended (well or not): the confirm button stops its progress. */
class `RequestInvoicePresenter$onConfirmButtonClicked$3`(
    private val presenter: RequestInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable?) -> Unit {
    /**
     * The cause is never read, so success and failure both stop the progress.
     */
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, cause: Throwable?) =
        (presenter.view as RequestInvoiceView?).hideConfirmProgressOnError()
}
