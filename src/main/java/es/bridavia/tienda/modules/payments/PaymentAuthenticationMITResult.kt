/*
 * The two serializable outcomes of MIT payment authentication: continue or cancel.
 */
package es.bridavia.tienda.modules.payments

import java.io.Serializable

sealed class PaymentAuthenticationMITResult: Serializable {

    data object Continue: PaymentAuthenticationMITResult()

    data object Cancel: PaymentAuthenticationMITResult()
}
