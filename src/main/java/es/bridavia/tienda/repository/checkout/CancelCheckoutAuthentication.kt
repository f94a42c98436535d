/*
 * Asks the backend to stop polling a checkout's authentication, passing the checkout id as orderId
 * and the client token as user id, then emits Unit.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.cancelCheckoutAuthentication(
    repo: CheckoutRepositoryImpl,
    checkoutId: Int
) {
    repo.endpoints.cancelCheckoutRestPolling(
        userId = repo.client.getToken(),
        orderId = checkoutId
    )
    emit(Unit)
}
