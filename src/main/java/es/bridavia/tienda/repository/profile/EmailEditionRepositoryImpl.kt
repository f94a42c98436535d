/*
 * Changes the account email on the server, then emits the stored user with the new email applied
 * locally.
 */
package es.bridavia.tienda.repository.profile

import api.bodies.EditEmailBody
import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.flow

class EmailEditionRepositoryImpl(
    private val client: ApiClient,
    private val endpoints: Endpoints,
    private val userStore: UserStore,
) {

    fun editEmail(email: String, password: String)= flow {
        val header = client.getToken()
        endpoints.editEmail(header, EditEmailBody(email, password))
        // requireNotNull throws if the store holds no user; this method never writes the copy back
        // to userStore.
        emit(requireNotNull(userStore.current().user).copy(email = email))
    }
}
