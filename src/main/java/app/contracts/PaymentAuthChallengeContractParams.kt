package app.contracts

import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint

/**
 * Input for the payment authentication challenge: its start point and HTML.
 */
data class PaymentAuthChallengeContractParams(
    val startPoint: PaymentAuthenticationStartPoint,
    val html: String
)
