/*
 * Cold flow that fetches an auth token, then asks for the payment method provider of the given
 * checkout and emits the single response.
 */
package es.bridavia.tienda.repository.payments

import api.bodies.ProviderParamsBody

import kotlinx.coroutines.flow.flow

fun tokenAuthnPaymentParamsFlow(dataSource: PaymentAuthenticationDataSource,
                                checkoutId: Int) =
    flow {
        val authToken = dataSource.authenticationService.getToken()
        // The body always carries the fixed value yes.
        val body = ProviderParamsBody("yes")
        val response = dataSource.endpoints.getPaymentMethodProvider(authToken, checkoutId, body)
        emit(response)
    }
