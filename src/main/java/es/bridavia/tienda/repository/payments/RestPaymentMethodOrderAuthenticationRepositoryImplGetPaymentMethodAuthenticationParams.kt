/*
 * Fetches the order authentication detail for the session's current authentication uuid and
 * polling interval, then emits it wrapped in a RestResult.
 */
package es.bridavia.tienda.repository.payments

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<RestResult>.getPaymentMethodAuthenticationParams(
    session: RestOrderAuthenticationSession
) {
    val authenticationUuid =
        session.authenticationService.getAuthenticationUuid()

    val response = session.endpoints.getOrderAuthenticationDetail(
        authenticationUuid,
        session.pollingInterval
    )

    response.let {
        emit(RestResult(it))
    }
}
