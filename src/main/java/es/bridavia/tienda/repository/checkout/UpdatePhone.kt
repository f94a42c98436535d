/*
 * Updates the contact phone on a checkout by posting the Phone model itself as the request body,
 * with the client token. It then emits the endpoint's response unchanged.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import es.bridavia.tienda.model.order.Phone
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.updatePhone(
    repo: CheckoutRepositoryImpl,
    checkoutId: Int,
    phone: Phone,
) {
    val response = repo.endpoints.updateCheckoutPhone(
        userId = repo.client.getToken(),
        checkoutId = checkoutId,
        body = phone
    )
    emit(response)
}
