/*
 * Turns automatic invoice documents on or off for a personal ID, posting the setting through a
 * cold flow.
 */
package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.common.api.Endpoints
import invoice.InvoiceDocumentAutomationBody
import kotlinx.coroutines.flow.flow
import session.SessionManager as ApiClient

class InvoiceAutomationRepositoryImpl(
    private val endpoints: Endpoints,
    private val client: ApiClient
) {

    fun setInvoiceAutomation(personalId: String, isActive: Boolean) = flow {
        // Argument order flips here: the body takes isActive first, then personalId.
        val body = InvoiceDocumentAutomationBody(isActive, personalId)
        val header = client.getToken()
        endpoints.postInvoiceAutomation(header, body)
        // Unit marks that the post call returned; no response is emitted.
        emit(Unit)
    }
}
