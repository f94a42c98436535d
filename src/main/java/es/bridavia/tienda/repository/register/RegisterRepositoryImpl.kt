package es.bridavia.tienda.repository.register

import app.session.model.RegisterResponse
import api.bodies.RegisterBody
import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterRepositoryImpl(
    internal val endpoints: Endpoints,
    private val registerService: SessionRepository,
    private val pushTokenProvider: PushTokenRepository
) {

    suspend fun register(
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
        // Auth and customer are stored before the response is emitted, so collectors already see a
        // saved session.
        registerService.saveAuth(response.auth)
        registerService.saveCustomer(response.customer)
        // The flow completes only when the token flow does, so collectors stay suspended until
        // then.
        emit(response)
        // Every push token received afterwards is sent with the new session
        pushTokenProvider.observeToken()
            .collect(RegisterResultCollector(this@RegisterRepositoryImpl, response))
    }
}
