/*
 * Sends each push token it receives to registerPushToken, using the customer id from the
 * RegisterResponse it was built with.
 */
package es.bridavia.tienda.repository.register

import app.session.model.RegisterResponse
import api.bodies.PushTokenBody
import kotlinx.coroutines.flow.FlowCollector

class RegisterResultCollector(
    private val repository: RegisterRepositoryImpl,
    private val response: RegisterResponse
) : FlowCollector<String> {

    suspend fun sendPushToken(token: String) {
        // Because the exception is caught, one failed send does not end the collection, and later
        // tokens are still sent.
        try {
            repository.endpoints.registerPushToken(
                response.auth.customerId,
                PushTokenBody(token)
            )
        } catch (e: Exception) {
            // Errors while sending the push token are ignored
        }
    }

    override suspend fun emit(value: String) { sendPushToken(value) }
}
