/*
 * Reads the same status endpoint as getCheckoutState but maps states onto
 * CheckoutAuthenticationResult types. For the MIT and fallback cases it carries along the
 * authentication UUID, then emits exactly one result.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import app.checkout.responses.CheckoutAuthenticationResult
import app.checkout.responses.ErrorResult
import app.checkout.responses.FallbackRequired
import app.checkout.responses.MitCancelledResult
import app.checkout.responses.MitRequired
import app.checkout.responses.PendingResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CheckoutAuthenticationResult>.getCheckoutStateNew(
    repo: CheckoutRepositoryImpl,
    checkoutId: Int
) {
    // Here "confirmed" becomes MitCancelledResult rather than an authenticated value, and
    // "authenticating" becomes ErrorResult. For "mit_required" and "fallback_required",
    // authenticationUuid must be non-null, or the !! throws NullPointerException and nothing is
    // emitted.
    val checkoutStatusResponse = repo.endpoints.getCheckoutStatus(
        userId = repo.client.getToken(),
        checkoutId = checkoutId
    )
    // A missing state, "processing_authentication" and unknown states are all still pending
    val result = when (checkoutStatusResponse.state) {
        "confirmed", "not_confirmed" -> MitCancelledResult
        "authenticating" -> ErrorResult
        "mit_required" -> MitRequired(checkoutStatusResponse.authenticationUuid!!)
        "fallback_required" -> FallbackRequired(checkoutStatusResponse.authenticationUuid!!)
        else -> PendingResult
    }
    emit(result)
}
