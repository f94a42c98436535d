/*
 * Registers a new account: register posts the form fields as a RegisterBody, saves the returned
 * auth and user in the session store, and emits the response. It then collects the push token flow
 * and passes each token to RegisterResultCollector, which sends it under the new customer id.
 */
package es.bridavia.tienda.repository.register

import app.session.UserSessionStore
import app.session.model.RegisterResponse
import api.bodies.RegisterBody
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.repository.push.entity.PushTokenProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterRepositoryImpl(
    internal val endpoints: Endpoints,
    private val registerService: UserSessionStore,
    private val pushTokenProvider: PushTokenProvider
) {

    fun register(
        email: String,
        name: String,
        lastName: String,
        postalCode: String,
        password: String
    ): Flow<RegisterResponse> = flow {
        val response = endpoints.register(
            RegisterBody(
                email,
                name,
                lastName,
                postalCode,
                password
            )
        )
        // The session and user are stored before the emit, so a collector that receives the
        // response can already read them from the store.
        registerService.updateSession(response.auth)
        registerService.saveUser(response.user)
        // The flow completes only when the push token flow completes, not right after this emit.
        emit(response)
        // Every push token received afterwards is sent with the new session
        (pushTokenProvider.pushToken as Flow<String>)
            .collect(RegisterResultCollector(this@RegisterRepositoryImpl, response))
    }
}
