/*
 * Requests card token authentication for a checkout, sending the session token, checkout id and a
 * fixed "yes" payload.
 */
package es.bridavia.tienda.repository.payments

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.FlowCollector
import requests.CardCheckoutTokenAuthRequest
import tokenauth.TokenAuthResult

internal suspend fun FlowCollector<TokenAuthResult>.emitCardCheckoutTokenAuth(
    endpoints: Endpoints,
    sessionProvider: SessionProvider,
    checkoutId: Int,
) {
    // The endpoint's TokenAuthResult is emitted as returned, with no status check or parsing here.
    emit(
        endpoints.getTokenAuthForCardInCheckout(
            sessionToken = sessionProvider.sessionToken(),
            checkoutId = checkoutId,
            payload = CardCheckoutTokenAuthRequest("yes"),
        ),
    )
}
