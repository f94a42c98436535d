package app.contracts

import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint

/**
 * Input for the payment authentication challenge: its start point and HTML.
 */
data class PaymentAuthChallengeContractParams(
    @JvmField val startPoint: PaymentAuthenticationStartPoint,
    val html: String
) {
    /** The challenge's HTML form, under the name the contract (PaymentFlowContract kind 3) reads it by. */
    @JvmField
    val authenticationForm: String = html
}
