/*
 * Does the same Bizum switch as changePaymentMethodToBizum, but through its own body type and
 * endpoint. The endpoint's response is emitted to an Any? collector instead of being dropped.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.model.payment.ChangePaymentToBizumInCheckoutNewBody
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.changePaymentMethodToBizumNew(
    repo: CheckoutRepositoryImpl,
    checkoutId: Int,
    phone: Phone
) {
    // The checkout id goes into the body and is also passed as a separate endpoint argument.
    val body = ChangePaymentToBizumInCheckoutNewBody(
        checkoutId = checkoutId,
        countryCode = phone.countryCode,
        nationalNumber = phone.nationalNumber
    )

    val response = repo.endpoints.changePaymentToBizumInCheckoutNew(
        userId = repo.client.getToken(),
        checkoutId = checkoutId,
        body = body
    )
    emit(response)
}
