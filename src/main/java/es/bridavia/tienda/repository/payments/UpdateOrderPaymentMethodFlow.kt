/*
 * Cold flow that fetches an auth token, then sets the payment method on the given order and emits
 * the single response.
 */
package es.bridavia.tienda.repository.payments

import api.bodies.PaymentMethodBody

import es.bridavia.tienda.model.profile.PaymentMethod

import kotlinx.coroutines.flow.flow

internal fun updateOrderPaymentMethodFlow(dataSource: PaymentAuthenticationDataSource,
                                          orderId: Int,
                                          paymentMethod: PaymentMethod) =

    flow {
        // This runs again, with a fresh token fetch, each time the flow is collected.
        val authToken = dataSource.authenticationService.getToken()
        val body = PaymentMethodBody(paymentMethod)
        val response = dataSource.endpoints.updateOrderPaymentMethod(authToken, orderId, body)

        emit(response)
    }
