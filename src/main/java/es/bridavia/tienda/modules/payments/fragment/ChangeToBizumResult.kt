/*
 * Models the outcome of changing to Bizum: plain success, or a demand for further authentication
 * that carries its AuthenticationContext. Both cases are Serializable through the sealed parent.
 */
package es.bridavia.tienda.modules.payments.fragment

import es.bridavia.tienda.model.payment.AuthenticationContext
import java.io.Serializable

sealed class ChangeToBizumResult : Serializable {
    data object Success : ChangeToBizumResult()
    data class AuthenticationRequired(val authenticationContext: AuthenticationContext) : ChangeToBizumResult() {
        // Deserialization hands back a freshly built instance.
        private fun readResolve(): Any = AuthenticationRequired(authenticationContext)
    }
}
