/*
 * Wraps a REST authentication detail response as a PaymentAuthenticationToken, and toString labels
 * it Rest.
 */
package es.bridavia.tienda.repository.payments

import app.payment.serializers.RestAuthenticationDetailResponse as InputFormFragment

data class RestResult(
    val response: InputFormFragment
) : PaymentAuthenticationToken {
    override fun toString(): String = "Rest(response=$response)"
}
