/*
 * Polls the payment incident status for the session's authentication uuid, decodes the body with
 * the session's profile serializer and emits one TpvRestPoolingResult. Known status strings map to
 * authenticating, failure or success. Any other status counts as failure and is reported only when
 * a remote config flag allows it.
 */
package es.bridavia.tienda.repository.payments

import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.payment.TpvRestPoolingResult
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import app.payment.serializers.PaymentIncidentPollingResponse

internal suspend fun FlowCollector<TpvRestPoolingResult>.getState(
    session: RestOrderAuthenticationSession
) {
    val authenticationUuid: String =
        session.authenticationService.getAuthenticationUuid()

    // Pooling to get payment result
    val response: ResponseBody = session.endpoints.getPaymentIncidentPollingStatus(
        authenticationUuid,
        session.pollingInterval
    )

    // The use block closes the response body even if decoding throws, and a decode failure
    // propagates out of the flow.
    val paymentIncidentPollingResponse =
        response.use { body ->
            val value = body.string()

            session.profileSource.decodeFromString(PaymentIncidentPollingResponse.serializer(), value)
        }

    // Extract the TPV process status from raw string.
    val value = paymentIncidentPollingResponse.status
    // Matching is exact and case-sensitive. Note that processing_payment already maps to SUCCESS
    // rather than AUTHENTICATING.
    val state = when (value) {
        "authenticating",
        "processing_authentication" -> TpvRestPoolingResult.AUTHENTICATING

        "authentication_failed",
        "payment_failed" -> TpvRestPoolingResult.FAILURE

        "processing_payment",
        "payment_succeeded" -> TpvRestPoolingResult.SUCCESS

        else -> {
            // Unknown statuses are reported only when ReportErrorsRest is enabled. The result is
            // FAILURE in both cases, so a status of "refunded" emits FAILURE.
            if (session.pollingSource.isBooleanEnabled(BooleanRemoteConfig.ReportErrorsRest)) {
                session.authenticationConfig.recordAndReport(
                    IllegalStateException("Illegal state in REST pooling: $value")
                )
            }

            TpvRestPoolingResult.FAILURE
        }
    }

    emit(state)
}
