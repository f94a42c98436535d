package es.bridavia.tienda.repository.profile

import api.bodies.UpdatePostalCodeBody
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import session.SessionManager
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.repository.push.entity.PushTokenProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.session.UserSessionStore

class ProfileRepositoryImpl(
    private val endpoints: Endpoints,
    private val preferences: UserSessionStore,
    private val pushTokens: PushTokenProvider,
    private val deviceId: SessionManager,
) {
    suspend fun removePushToken() {
        try {
            // Waits for the first token the provider emits and uses only that one.
            val pushToken = pushTokens.getPushToken().first() as String
            endpoints.removePushToken(deviceId.currentUserId(), pushToken)
        } catch (e: Exception) {
            // Removing the push token is best effort; failures are ignored.
        }
    }

    /**
     * Cold flow: the logout runs each time the flow is collected, not when logout() is called.
     */
    fun logout(): Flow<Unit> = flow {
        // Runs first; it ignores its own failures, so the session is always cleared.
        removePushToken()
        val currentSession = preferences.loadSession()
        // The rest of the session is kept; only auth, user and the Bizum flag are reset.
        preferences.persistSession(currentSession.copy(
            auth = null,
            user = null,
            userDidSeePayWithBizum = false
        ))
        // apply() writes in the background, so the removal may not be on disk yet.
        preferences.preferences.edit().remove("anonymousChatUserId").apply()
        Firebase.messaging.deleteToken()
        emit(Unit)
    }

    /**
     * The server is told first; the stored session only changes once that succeeded.
     */
    fun updatePostalCode(postalCode: String): Flow<Unit> = flow {
        endpoints.updatePostalCode(UpdatePostalCodeBody(postalCode))
        emit(preferences.updatePostalCode(postalCode))
    }
}
