/*
 * Reads a checkout's status once and maps the backend state string onto a CheckoutPoolingResult
 * before emitting it.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import es.bridavia.tienda.model.checkout.CheckoutPoolingResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CheckoutPoolingResult>.getCheckoutState(
    repo: CheckoutRepositoryImpl,
    checkoutId: Int
) {
    val checkoutStatusResponse = repo.endpoints.getCheckoutStatus(
        userId = repo.client.getToken(),
        checkoutId = checkoutId
    )
    // Matching is exact and case-sensitive. Both confirmed states count as authenticated, and any
    // other string, such as "authenticating" or "mit_required", falls through to
    // REQUIRES_AUTHENTICATION.
    val result = when (checkoutStatusResponse.state) {
        "not_confirmed", "confirmed" ->
            CheckoutPoolingResult.AUTHENTICATED
        "processing_authentication" ->
            CheckoutPoolingResult.PROCESSING_AUTHENTICATION
        else ->
            CheckoutPoolingResult.REQUIRES_AUTHENTICATION
    }
    emit(result)
}
