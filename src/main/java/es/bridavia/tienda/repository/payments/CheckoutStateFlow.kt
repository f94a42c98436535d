/*
 * Polls the checkout status once and maps the server's state string to a TpvRestPoolingResult for
 * the collector. Both confirmed and not_confirmed count as success, the two authenticating states
 * count as still in progress, and every other state counts as failure.
 */
package es.bridavia.tienda.repository.payments

import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.payment.TpvRestPoolingResult
import kotlinx.coroutines.flow.FlowCollector

class CheckoutStateFlow(
    private val session: RestCheckoutAuthenticationSession,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<TpvRestPoolingResult?>) {
        val response = session.endpoints.getCheckoutStatus(
            userId = session.authenticationService.authorization(),
            checkoutId = session.pollingInterval,
        )

        val state = response.state

        // For example, "processing_authentication" emits AUTHENTICATING, while an unrecognised
        // string such as "expired" reaches the else branch and emits FAILURE.
        val result = when (state) {
            "not_confirmed" -> TpvRestPoolingResult.SUCCESS
            "confirmed" -> TpvRestPoolingResult.SUCCESS
            "authentication_failed" -> TpvRestPoolingResult.FAILURE
            "authenticating" -> TpvRestPoolingResult.AUTHENTICATING
            "processing_authentication" -> TpvRestPoolingResult.AUTHENTICATING
            else -> {
                // Unknown or missing states count as failures and are reported when enabled
                if (session.pollingSource.isBooleanEnabled(BooleanRemoteConfig.ReportErrorsRest)) {
                    session.authenticationConfig.recordAndReport(
                        IllegalStateException("Illegal state in REST pooling: $state")
                    )
                }
                TpvRestPoolingResult.FAILURE
            }
        }

        flowCollector.emit(result)
    }
}
