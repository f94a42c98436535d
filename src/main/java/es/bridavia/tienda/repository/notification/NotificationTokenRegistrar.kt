/*
 * Sends a push token to two endpoints, reading login state, access token and user id from the
 * session manager.
 */
package es.bridavia.tienda.repository.notification

import api.bodies.ChatPushTokenBody
import api.bodies.PushTokenBody
import session.SessionManager
import es.bridavia.tienda.common.api.Endpoints

class NotificationTokenRegistrar(
    private val tokenProvider: SessionManager,
    private val endpoints: Endpoints
) {
    suspend fun registerToken(token: String) {
        if (tokenProvider.isLoggedIn()) {
            val authToken = tokenProvider.accessToken()
            endpoints.registerPushToken(authToken, PushTokenBody(token))
        }
        // Runs even when logged out, so chat registration happens on every call.
        endpoints.registerChatPushToken(
            ChatPushTokenBody(
                userId = tokenProvider.getUserId(),
                clientToken = token
            )
        )
    }
}
