/*
 * Cancels an order's REST polling on the server, using the session's current authentication uuid
 * and polling interval, and emits Unit once that call returns.
 */
package es.bridavia.tienda.repository.payments

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.cancelPolling(session: RestOrderAuthenticationSession) {
    val authenticationUuid: String =
        session.authenticationService.getAuthenticationUuid()

    session.endpoints.cancelOrderRestPolling(
        authenticationUuid,
        session.pollingInterval
    )

    emit(Unit)
}
