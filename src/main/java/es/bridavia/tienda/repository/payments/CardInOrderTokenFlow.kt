/*
 * Requests card token authentication for an order, wrapping the caller's flow string in the
 * request body, and emits the resulting CardTokenAuth once.
 */
package es.bridavia.tienda.repository.payments

import kotlinx.coroutines.flow.FlowCollector
import paymentrequest.OrderCardTokenAuthRequest
import paymentresponse.CardTokenAuth

class CardInOrderTokenFlow(
    private val flow: String,
    private val paymentTokenDataSource: PaymentTokenDataSource,
    private val orderId: Int,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<CardTokenAuth>) {
        val body = OrderCardTokenAuthRequest(flow)
        // If the request throws, the exception reaches the flow's collector and nothing is
        // emitted.
        flowCollector.emit(
            paymentTokenDataSource.endpoints.getTokenAuthForCardInOrder(
                paymentTokenDataSource.authenticationService.authorization(),
                orderId,
                body,
            ),
        )
    }
}
