/*
 * Wraps the email-registration check in a cold flow, so the endpoint call runs only when the flow
 * is collected.
 */
package es.bridavia.tienda.repository.login

import api.bodies.CheckIfEmailIsRegisteredBody
import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.flow

class IdentifyRepositoryImpl(
    private val endpoints: Endpoints
) {
    fun checkIfEmailIsRegistered(email: String) = flow {
        val response = endpoints.checkIfEmailIsRegistered(CheckIfEmailIsRegisteredBody(email))
        emit(response)
    }
}
