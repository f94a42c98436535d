/*
 * Fetches the payment method provider, passing a map with source set to add-card, and emits the
 * result, which may be null, to the collector.
 */
package es.bridavia.tienda.repository.payments

import kotlinx.coroutines.flow.FlowCollector

class ProfilePaymentMethodProviderFlow(
    private val paymentTokenDataSource: PaymentTokenDataSource,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<PaymentMethodProvider?>) {
        val token = paymentTokenDataSource.endpoints
            .getPaymentMethodProvider(
                paymentTokenDataSource.authenticationService.authorization(),
                mapOf(Pair("source", "add-card")),
            )
        flowCollector.emit(token)
    }
}
