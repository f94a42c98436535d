/*
 * Reads the invoice automation setting as a cold flow; each collection gets a fresh token and
 * calls the endpoint again.
 */
package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.flow
import session.SessionManager as ApiClient

class InvoiceRepositoryImpl(
    private val endpoints: Endpoints,
    private val client: ApiClient,
) {

    fun getInvoiceOptions() = flow {
        val header = client.getToken()
        emit(endpoints.getInvoiceAutomation(header))
    }
}
