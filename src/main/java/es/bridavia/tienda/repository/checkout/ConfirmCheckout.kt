/*
 * Confirms a checkout through confirmCheckoutWithAuthentication, using the client token as user
 * id, and emits the raw response untyped as a single value.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.confirmCheckout(
    repo: CheckoutRepositoryImpl,
    checkoutId: Int
) {
    val response = repo.endpoints.confirmCheckoutWithAuthentication(
        userId = repo.client.getToken(),
        checkoutId = checkoutId
    )
    emit(response)
}
