/*
 * Sends each push token emitted to it to the registration endpoint for the customer in the stored
 * login response.
 */
package es.bridavia.tienda.repository.login

import api.bodies.PushTokenBody
import app.session.model.AuthCredentials
import kotlinx.coroutines.flow.FlowCollector

class PushTokenCollector(
    private val repository: LoginRepositoryImpl,
    private val loginResponse: AuthCredentials
): FlowCollector<String> {
    override suspend fun emit(value: String) = sendPushToken(value)

    private suspend fun sendPushToken(token: String) {
        // Exceptions are caught here so that a failed token upload does not propagate into the
        // login flow that is collecting tokens.
        try {
            repository.endpoints.registerPushToken(loginResponse.customerId, PushTokenBody(token))
        } catch (e: Exception) {
            // ignore
        }
    }
}
