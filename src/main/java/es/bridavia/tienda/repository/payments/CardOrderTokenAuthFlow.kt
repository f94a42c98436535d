/*
 * Requests card token authentication for an existing order, sending the session token, order id
 * and the caller's flow label.
 */
package es.bridavia.tienda.repository.payments

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.FlowCollector
import requests.CardOrderTokenAuthRequest
import tokenauth.TokenAuthResult

internal suspend fun FlowCollector<TokenAuthResult>.emitCardOrderTokenAuth(
    endpoints: Endpoints,
    sessionProvider: SessionProvider,
    flow: String,
    orderId: Int,
) {
    // The endpoint's TokenAuthResult is emitted unchanged, so any error handling lies with the
    // endpoint or the collector.
    emit(
        endpoints.getTokenAuthForCardInOrder(
            sessionToken = sessionProvider.sessionToken(),
            orderId = orderId,
            payload = CardOrderTokenAuthRequest(flow = flow),
        ),
    )
}
