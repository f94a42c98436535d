/*
 * Wraps the password-recovery endpoint call for an email in a cold Flow that emits one Unit.
 */
package es.bridavia.tienda.repository.password

import api.bodies.RecoverPasswordBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun PasswordRecoveryFactory.recoverPassword(
        email: String
    ): Flow<Unit> = flow {
        endpoints.recoverPassword(
            RecoverPasswordBody(
                email
            )
        )
        // Reached only if the endpoint call returns without throwing.
        emit(Unit)
    }
