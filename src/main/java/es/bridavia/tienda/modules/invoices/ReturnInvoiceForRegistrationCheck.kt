package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment
import invoice.RequestInvoiceDocumentResponse

/**
 * Hands the document and the response's showModal flag back; a null view is ignored, any other
 * type than RequestInvoiceFragment throws.
 */
private fun RequestInvoiceView?.returnInvoiceForRegistrationCheck(
        response: RequestInvoiceDocumentResponse,
        document: String
) {
    if (this != null) {
        (this as RequestInvoiceFragment).returnInvoiceDocument(document, response.showModal)
    }
}
