package es.bridavia.tienda.repository.profile

import session.SessionManager
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.repository.push.entity.PushTokenProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.session.UserSessionStore

internal class ProfileRepositoryImpl(
    private val endpoints: Endpoints,
    private val preferences: UserSessionStore,
    private val pushTokens: PushTokenProvider,
    private val deviceId: SessionManager,
) {
    suspend fun removePushToken() {
        try {
            // Waits for the first token the provider emits and uses only that one.
            val pushToken = pushTokens.getPushToken().first()
            endpoints.removePushToken(deviceId.currentUserId(), pushToken)
        } catch (e: Exception) {
            // Removing the push token is best effort; failures are ignored.
        }
    }

    /**
     * Cold flow: the logout request runs each time the flow is collected, not when logout() is
     * called.
     */
    fun logout(): Flow<Unit> = flow { emit(endpoints.logout()) }

    fun updatePostalCode(postalCode: String): Flow<Unit> = flow {
        emit(preferences.updatePostalCode(postalCode))
    }
}
