/*
 * Reads and changes the personal ID on an order's invoice, passing the session store's user ID to
 * both calls.
 */
package es.bridavia.tienda.repository.invoices

import es.bridavia.tienda.common.api.Endpoints
import invoice.InvoiceDocumentBody
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import session.SessionManager as SessionStore

class ModifyInvoiceRepositoryImpl
@Inject
constructor(private val endpoints: Endpoints, private val sessionStore: SessionStore) {

  // Nothing runs until collection, and only the response's personalId is emitted.
  fun getInvoiceDocument(orderId: Int): Flow<String> {
    return flow {
      val response = endpoints.getInvoiceDocument(sessionStore.getUserId(), orderId)
      emit(response.personalId)
    }
  }

  fun modifyInvoiceDocument(
      orderId: Int,
      document: String
  ): Flow<Unit> {
    return flow {
      val body = InvoiceDocumentBody(document)
      endpoints.modifyInvoice(sessionStore.getUserId(), orderId, body)
      // Unit is emitted only after the call returns, so a failing call reaches the collector as an
      // exception.
      emit(Unit)
    }
  }
}
