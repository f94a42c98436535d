/*
 * Sends the new password and its token to the reset endpoint when the returned Flow is collected.
 */
package es.bridavia.tienda.repository.password

import api.bodies.ResetPasswordBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ResetPasswordFactory.resetPassword(
        password: String,
        token: String,
    ): Flow<Unit> = flow {
        endpoints.resetPassword(
            ResetPasswordBody(
                password,
                token,
            )
        )
        // Signals success; a call that throws never reaches this emit.
        emit(Unit)
    }
