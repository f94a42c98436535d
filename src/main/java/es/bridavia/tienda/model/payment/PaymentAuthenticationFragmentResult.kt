/*
 * Result of payment authentication: either the updated order or a failed challenge, in one
 * java.io.Serializable sealed type.
 */
package es.bridavia.tienda.model.payment

import es.bridavia.tienda.model.order.Order

import java.io.Serializable

sealed class PaymentAuthenticationFragmentResult : Serializable {
    data class OrderUpdatedResult(val order: Order) : PaymentAuthenticationFragmentResult()
    data object AuthenticationChallengeFailed : PaymentAuthenticationFragmentResult()
}
