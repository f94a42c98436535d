/*
 * Serializable outcome of adding a payment method: failure, success, or a required authentication
 * step carrying its AuthenticationContext.
 */
package es.bridavia.tienda.modules.payments.fragment

import es.bridavia.tienda.model.payment.AuthenticationContext
import java.io.Serializable

sealed class PaymentMethodAdditionResult : Serializable {
    /**
     * Serializable data objects resolve back to their single instance after deserialization, so
     * identity checks still hold.
     */
    data object Failure : PaymentMethodAdditionResult()

    data object Success : PaymentMethodAdditionResult()

    data class AuthenticationRequired(val authenticationContext: AuthenticationContext) :
        PaymentMethodAdditionResult() {

        // Rebuilds the instance when it is deserialized.
        private fun readResolve(): Any = AuthenticationRequired(authenticationContext)
    }
}
