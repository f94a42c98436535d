package es.bridavia.tienda.repository.invoices

import es.bridavia.tienda.common.api.Endpoints
import invoice.InvoiceDocumentBody
import invoice.InvoiceRequestResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RequestInvoiceRepositoryImpl
@Inject
constructor(private val endpoints: Endpoints, private val sessionStore: SessionStore) {

  fun requestInvoice(document: String, orderId: Int): Flow<InvoiceRequestResponse> {
    return flow {
      val body = InvoiceDocumentBody(document = document)
      // The user id is read at collection time, and every collection sends a new request.
      emit(endpoints.requestInvoice(sessionStore.getUserId(), orderId, body))
    }
  }
}
