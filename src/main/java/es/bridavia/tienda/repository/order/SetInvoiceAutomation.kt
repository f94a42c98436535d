/*
 * Returns a cold flow that turns automatic invoicing for a document on or off. It posts the flag
 * and document with a fetched access token and emits the endpoint's response.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import invoice.InvoiceDocumentAutomationBody
import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.setInvoiceAutomation(
    isActive: Boolean,
    document: String,
) = flow {
    // The body pairs isActive with the document string exactly as given. Neither value is checked
    // here.
    InvoiceDocumentAutomationBody(isActive, document).let { body ->
        service.getAccessToken().let {
            emit(endpoints.postInvoiceAutomation(it, body))
        }
    }
}
