/*
 * Forwards a non-empty token to the registrar; empty tokens are dropped.
 */
package es.bridavia.tienda.repository.notification

internal suspend fun NotificationTokenManager.registerTokenCollector(token: String) {
    if (token.isNotEmpty()) {
        tokenManager.registerToken(token)
    }
}
