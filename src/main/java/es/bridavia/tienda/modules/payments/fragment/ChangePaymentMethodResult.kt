/*
 * Serializable outcome passed back to the caller: Changed carries the selected method and Added
 * wraps an addition result.
 */
package es.bridavia.tienda.modules.payments.fragment

import es.bridavia.tienda.model.profile.PaymentMethod
import java.io.Serializable

sealed class ChangePaymentMethodResult : Serializable {
    data class Changed(val paymentMethod: PaymentMethod) : ChangePaymentMethodResult()
    data class Added(val additionResult: PaymentMethodAdditionResult) : ChangePaymentMethodResult()
}
