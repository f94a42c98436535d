/*
 * Cold flow that fetches an auth token, then requests payment authentication parameters for the
 * given token and emits the single response.
 */
package es.bridavia.tienda.repository.payments

import kotlinx.coroutines.flow.flow

internal fun paymentAuthenticationParamsFlow(dataSource: PaymentAuthenticationDataSource,
                                             token: String) =
    flow {
        // The parameter map always holds checkout_auto_confirm set to yes.
        val params = LinkedHashMap(mapOf(Pair("checkout_auto_confirm", "yes")))
        val authToken = dataSource.authenticationService.getToken()
        val response = dataSource.endpoints.getPaymentAuthenticationParams(authToken, token, params)
        emit(response)
    }
