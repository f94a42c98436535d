/*
 * Requests an invoice for an order by sending the document in a request body under the session's
 * user ID, then emits the endpoint's response.
 */
package es.bridavia.tienda.repository.invoices

import es.bridavia.tienda.common.api.Endpoints
import invoice.InvoiceDocumentBody
import invoice.RequestInvoiceDocumentResponse as InvoiceRequestResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import session.SessionManager as SessionStore

class RequestInvoiceRepositoryImpl
@Inject
constructor(private val endpoints: Endpoints, private val sessionStore: SessionStore) {

  fun requestInvoice(orderId: Int, document: String): Flow<InvoiceRequestResponse> {
    // The user ID is read on each collection, not when the flow is built.
    return flow {
      val body = InvoiceDocumentBody(document)
      emit(endpoints.requestInvoice(sessionStore.getUserId(), orderId, body))
    }
  }
}
