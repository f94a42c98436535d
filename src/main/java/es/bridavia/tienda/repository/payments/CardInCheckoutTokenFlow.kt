/*
 * Requests card token authentication for a checkout and emits the endpoint's CardTokenAuth result
 * once per invocation.
 */
package es.bridavia.tienda.repository.payments

import kotlinx.coroutines.flow.FlowCollector
import paymentrequest.CheckoutCardTokenAuthRequest
import paymentresponse.CardTokenAuth

class CardInCheckoutTokenFlow(
    private val paymentTokenDataSource: PaymentTokenDataSource,
    private val checkoutId: Int,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<CardTokenAuth>) {
        // The body always carries the fixed string "yes", whereas the order variant takes its
        // value from the caller.
        val body = CheckoutCardTokenAuthRequest("yes")
        flowCollector.emit(
            paymentTokenDataSource.endpoints
                .getTokenAuthForCardInCheckout(
                    paymentTokenDataSource.authenticationService.authorization(),
                    checkoutId,
                    body,
                ),
        )
    }
}
