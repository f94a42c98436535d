/*
 * Fetches the current user as a cold flow, reading the token from client only when collected.
 */
package es.bridavia.tienda.repository.profile

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.flow

class UserEditionRepositoryImpl(
    private val endpoints: Endpoints,
    private val client: AuthClient
) {

    fun getUser() = flow {
        emit(endpoints.getUser(client.getToken()))
    }
}
