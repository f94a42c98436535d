/*
 * Requests the token holder's confirmed orders, passing no id or filter, and emits the response
 * as-is to an Any? collector.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.getConfirmedOrderList(
    repo: CheckoutRepositoryImpl,
) {
    val response = repo.endpoints.getConfirmedOrderList(
        userId = repo.client.getToken()
    )
    emit(response)
}
