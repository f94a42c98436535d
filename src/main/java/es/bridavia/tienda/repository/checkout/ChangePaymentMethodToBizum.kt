/*
 * Switches a checkout's payment to Bizum by sending the checkout id, the phone's country code and
 * its national number, along with the client token, to the backend.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.model.payment.ChangePaymentToBizumInCheckoutBody
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.changePaymentMethodToBizum(
    repo: CheckoutRepositoryImpl,
    checkoutId: Int,
    phone: Phone
) {
    val body = ChangePaymentToBizumInCheckoutBody(
        checkoutId = checkoutId,
        countryCode = phone.countryCode,
        nationalNumber = phone.nationalNumber
    )

    repo.endpoints.changePaymentToBizumInCheckout(
        userId = repo.client.getToken(),
        checkoutId = checkoutId,
        body = body
    )
    // Unit is emitted only after the endpoint call returns, and its response is discarded. If the
    // call throws, nothing is emitted.
    emit(Unit)
}
