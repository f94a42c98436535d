/*
 * Wraps checkout confirmation in a cold flow that emits one response each time it is collected.
 */
package es.bridavia.tienda.repository.payments

import kotlinx.coroutines.flow.flow

internal fun confirmCheckoutFlow(dataSource: PaymentAuthenticationDataSource, checkoutId: Int) =
    flow {
        // The token is fetched anew on every collection, so nothing runs until a collector
        // subscribes.
        val authToken = dataSource.authenticationService.getToken()
        val response = dataSource.endpoints.confirmCheckout(authToken, checkoutId)
        emit(response)
    }
