/*
 * Closed set of challenge outcomes, made Serializable so finishWithResult can put one into the
 * result intent as an extra.
 */
package es.bridavia.tienda.modules.payments.activity

import java.io.Serializable

sealed class PaymentAuthenticationChallengeResult : Serializable {
    data object Cancel : PaymentAuthenticationChallengeResult()
    data object Success : PaymentAuthenticationChallengeResult()
    data object Failure : PaymentAuthenticationChallengeResult()
}
