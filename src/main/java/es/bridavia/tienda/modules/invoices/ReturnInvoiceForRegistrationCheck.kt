/*
 * For the registration check sent again, passes each response with the document captured at
 * construction to the fragment's returnInvoiceDocument.
 */
package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment
import invoice.RequestInvoiceDocumentResponse

private fun RequestInvoiceView?.returnInvoiceForRegistrationCheck(
        response: RequestInvoiceDocumentResponse,
        document: String
) {
    // Without a view the response is dropped; otherwise the view is cast to
    // RequestInvoiceFragment, which throws for other types.
    if (this != null) {
        (this as RequestInvoiceFragment).returnInvoiceDocument(document, response.showModal)
    }
}

/** The request sent again answered: the document goes back to the screen that asked for it. */
class `RequestInvoicePresenter$checkRegistrationStatus$2`(
    private val presenter: RequestInvoicePresenter,
    private val document: String,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
    /**
     * Only showModal is read from the response.
     */
    override suspend fun invoke(response: Any?) =
        (presenter.view as RequestInvoiceView?).returnInvoiceForRegistrationCheck(response as RequestInvoiceDocumentResponse, document)
}
