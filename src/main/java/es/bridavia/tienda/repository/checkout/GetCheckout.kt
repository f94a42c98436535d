/*
 * Fetches one checkout by id for the token holder and emits the endpoint's response unchanged and
 * untyped, as a single value.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.getCheckout(
    repo: CheckoutRepositoryImpl,
    checkoutId: Int,
) {
    val response = repo.endpoints.getCheckout(
        userId = repo.client.getToken(),
        checkoutId = checkoutId
    )
    emit(response)
}
