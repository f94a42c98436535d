/*
 * Wraps a payment method authentication params response as a PaymentAuthenticationToken, and
 * toString labels it Authentication.
 */
package es.bridavia.tienda.repository.payments

import app.payment.serializers.PaymentMethodAuthenticationParamsResponse

data class AuthenticationResult(
    @JvmField val response: PaymentMethodAuthenticationParamsResponse
) : PaymentAuthenticationToken {
    override fun toString(): String = "Authentication(response=$response)"
}
