/*
 * Passes each confirm response, plus the document captured at construction, to the fragment's
 * returnInvoiceDocument.
 */
package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment
import invoice.RequestInvoiceDocumentResponse

private fun RequestInvoiceView?.returnInvoiceAfterConfirm(
        response: RequestInvoiceDocumentResponse,
        document: String
) {
    // A null view drops the response; any other view must be a RequestInvoiceFragment, or the cast
    // throws.
    if (this != null) {
        (this as RequestInvoiceFragment).returnInvoiceDocument(document, response.showModal)
    }
}

/** The confirm request answered: the document goes back to the screen that asked for it. */
class `RequestInvoicePresenter$onConfirmButtonClicked$2`(
    private val presenter: RequestInvoicePresenter,
    private val document: String,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
    /**
     * The response arrives untyped and is cast; a value of another type throws.
     */
    override suspend fun invoke(response: Any?) =
        (presenter.view as RequestInvoiceView?).returnInvoiceAfterConfirm(response as RequestInvoiceDocumentResponse, document)
}
