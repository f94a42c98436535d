/*
 * Runs login and password recovery as cold flows over the endpoints. Login posts the credentials,
 * stores the returned credentials and then the fetched user in the session manager, and signals
 * success. It then hands every push token it receives to a PushTokenCollector, which reads the
 * endpoints through this class.
 */
package es.bridavia.tienda.repository.login

import api.bodies.LoginBody
import api.bodies.RecoverPasswordBody
import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import es.bridavia.tienda.repository.push.entity.PushTokenProvider
import session.SessionManager

class LoginRepositoryImpl(
    val endpoints: Endpoints,
    private val sessionStore: SessionManager,
    private val pushSubscription: PushTokenProvider
) {
    // LoginPresenterCallback clears the stored session through this field after a failed login.
    @JvmField
    val sessionManager: SessionManager = sessionStore

    fun login(email: String, password: String, recaptchaToken: String?, recaptchaTokenFallback: String?): Flow<Unit> =
        flow {
            val loginResponse = endpoints.login(LoginBody(email, password, recaptchaToken, recaptchaTokenFallback))

            sessionStore.saveCredentials(loginResponse)

            val userData = endpoints.getUser(loginResponse.customerId)
            sessionStore.saveUser(userData)

            // Unit is emitted before the push token flow is collected, so collectors see success
            // early, and this flow completes only when that token flow does.
            emit(Unit)

            (pushSubscription.pushToken as Flow<String>).collect(PushTokenCollector(this@LoginRepositoryImpl, loginResponse))
        }

    fun recoverPassword(email: String): Flow<Unit> = flow {
            endpoints.recoverPassword(RecoverPasswordBody(email))
            emit(Unit)
        }
}
