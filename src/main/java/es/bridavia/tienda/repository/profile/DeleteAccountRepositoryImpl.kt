/*
 * Loads the current user and sends an account removal request, each as a cold flow that gets a
 * token only when collected.
 */
package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.flow

class DeleteAccountRepositoryImpl(
    private val endpoints: Endpoints,
    private val client: ApiClient,
    private val accountStore: AccountStore
) {
    fun getUser() = flow {
        val header = client.getToken()
        emit(endpoints.getUser(header))
    }

    fun postRemovalRequest() = flow {
        val header = client.getToken()
        // The response is discarded; Unit is emitted only once this call has returned.
        endpoints.createRemovalRequest(header)
        emit(Unit)
    }
}
