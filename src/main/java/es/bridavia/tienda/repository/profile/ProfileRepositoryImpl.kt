/*
 * Handles logout and postal-code updates as cold flows that do their work only when collected.
 */
package es.bridavia.tienda.repository.profile

import api.bodies.UpdatePostalCodeBody
import app.session.UserSessionStore
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.repository.push.entity.PushTokenProvider
import kotlinx.coroutines.flow.flow

class ProfileRepositoryImpl(
    private val endpoints: Endpoints,
    private val preferences: UserSessionStore,
    private val pushTokens: PushTokenProvider,
) {

    /**
     * Runs in sequence: removePushToken first, then the session is saved again with auth, user and
     * userDidSeePayWithBizum reset, while copy keeps its other fields.
     */
    fun logout() = flow {
        removePushToken()
        val currentSession = preferences.loadSession()
        preferences.persistSession(currentSession.copy(
            auth = null,
            user = null,
            userDidSeePayWithBizum = false
        ))
        // apply writes the removal of anonymousChatUserId in the background rather than blocking
        // the collector.
        preferences.preferences.edit().remove("anonymousChatUserId").apply()
        Firebase.messaging.deleteToken()
        emit(Unit)
    }

    fun updatePostalCode(postalCode: String) = flow {
        endpoints.updatePostalCode(UpdatePostalCodeBody(postalCode))
        emit(Unit)
    }
}
