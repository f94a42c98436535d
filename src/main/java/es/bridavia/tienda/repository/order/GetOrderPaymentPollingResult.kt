/*
 * Polls an order's payment incident status and turns it into one payment state. It fetches an
 * access token, reads the raw response body and decodes it into PaymentIncidentPollingResponse.
 * The state string is then mapped to FallbackRequired, PaymentFailed, Processing, Authenticating
 * or PaymentSucceeded. Each collection emits exactly one value.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import app.payment.serializers.FallbackRequired
import app.payment.serializers.PaymentFailed
import app.payment.serializers.PaymentIncidentPollingResponse
import payment.PaymentSucceeded
import payment.Authenticating
import payment.Processing
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.order.OrderIncidenceReason
import java.util.Objects
import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.getOrderPaymentPollingResult(orderId: Int) =
    flow {
        service.getAccessToken().let { accessToken ->
            endpoints.getPaymentIncidentPollingStatus(accessToken, orderId).use {
                // `use` closes the response body once its text is read. A "fallback_required"
                // state with a null authenticationUuid makes requireNonNull throw, so the flow
                // fails instead of emitting.
                cartSource.decodeFromString(PaymentIncidentPollingResponse.serializer(), it.string())
            }.let { pollingState ->
                when (pollingState.state) {
                    "fallback_required" -> FallbackRequired(Objects.requireNonNull(pollingState.authenticationUuid))
                    "payment_failed", "authentication_failed" -> {
                        // Both failure states look up the reason by code in
                        // OrderIncidenceReason.reasons. A reason code with no matching entry
                        // becomes UNKNOWN.
                        PaymentFailed(
                            OrderIncidenceReason.reasons.firstOrNull { it.code == pollingState.reason }
                                ?: OrderIncidenceReason.UNKNOWN
                        )
                    }

                    "processing_authentication", "processing_payment" -> Processing
                    "authenticating" -> Authenticating
                    "payment_succeeded" -> PaymentSucceeded
                    else -> {
                        // The unknown state is reported only while the ReportErrorsRest remote
                        // flag is enabled. The exception is passed to recordAndReport, not thrown.
                        if (userSource.isBooleanEnabled(BooleanRemoteConfig.ReportErrorsRest)) {
                            paymentSource.recordAndReport(
                                IllegalStateException(
                                    "Unknown state in order payment polling: ${pollingState.state}"
                                )
                            )
                        }
                        // An unrecognised state is emitted as Processing, and the return skips the
                        // final emit below, so nothing is emitted twice.
                        emit(Processing)
                        return@flow
                    }
                }
            }.let {
                // This emit is reached by every recognised state.
                emit(it)
            }
        }
    }
