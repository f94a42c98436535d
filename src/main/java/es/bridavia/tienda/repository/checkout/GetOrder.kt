/*
 * Loads one order by id for the token holder and emits the endpoint response without mapping.
 * Errors from the call propagate to the caller.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.getOrder(
    repo: CheckoutRepositoryImpl,
    orderId: Int,
) {
    val response = repo.endpoints.getOrder(
        userId = repo.client.getToken(),
        orderId = orderId
    )
    emit(response)
}
