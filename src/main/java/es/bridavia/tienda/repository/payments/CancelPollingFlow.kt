/*
 * Asks the backend to cancel REST checkout polling for the session, then emits Unit so collectors
 * know the cancel call returned without throwing.
 */
package es.bridavia.tienda.repository.payments

import kotlinx.coroutines.flow.FlowCollector

class CancelPollingFlow(private val session: RestCheckoutAuthenticationSession) {

    suspend operator fun invoke(flowCollector: FlowCollector<Unit>) {
        session.endpoints.cancelCheckoutRestPolling(
            userId = session.authenticationService.authorization(),
            orderId = session.pollingInterval,
        )
        flowCollector.emit(Unit)
    }
}
