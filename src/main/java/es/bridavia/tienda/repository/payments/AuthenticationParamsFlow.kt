/*
 * Fetches checkout authentication details for the session's user and emits them once, wrapped as
 * CheckoutAuthenticationParams, unless the request throws first.
 */
package es.bridavia.tienda.repository.payments

import kotlinx.coroutines.flow.FlowCollector

class AuthenticationParamsFlow(
    private val session: RestCheckoutAuthenticationSession,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<CheckoutAuthenticationParams>) {
        val response = session.endpoints.getCheckoutAuthenticationDetail(
            userId = session.authenticationService.authorization(),
            orderId = session.pollingInterval,
        )
        flowCollector.emit(CheckoutAuthenticationParams(response))
    }
}
