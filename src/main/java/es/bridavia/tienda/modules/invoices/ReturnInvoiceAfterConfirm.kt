package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.modules.invoices.fragment.RequestInvoiceFragment
import invoice.RequestInvoiceDocumentResponse

/**
 * Same hand-off as the registration check: document plus showModal; null is ignored, other view
 * types throw.
 */
private fun RequestInvoiceView?.returnInvoiceAfterConfirm(
        response: RequestInvoiceDocumentResponse,
        document: String
) {
    if (this != null) {
        (this as RequestInvoiceFragment).returnInvoiceDocument(document, response.showModal)
    }
}
