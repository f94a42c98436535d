/*
 * Sends an edited user to the server in a cold flow and emits the endpoint's response.
 */
package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.user.User
import kotlinx.coroutines.flow.flow

class NameEditionRepositoryImpl(
    private val client: ApiClient,
    private val endpoints: Endpoints,
    private val userStore: UserStore,
) {
    fun editUser(user: User) = flow {
        val header = client.getToken()
        // Nothing is sent until the flow is collected.
        emit(endpoints.editUser(header, user))
    }
}
