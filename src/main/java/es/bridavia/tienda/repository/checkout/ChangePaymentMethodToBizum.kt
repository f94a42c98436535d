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
    // The checkout id is sent twice: as the body's id and as the call's checkoutId.
    val body = ChangePaymentToBizumInCheckoutBody(
        id = checkoutId,
        phoneCountryCode = phone.countryCode,
        phoneNumber = phone.phoneNumber
    )

    repo.endpoints.changePaymentToBizumInCheckout(
        token = repo.client.getToken(),
        checkoutId = checkoutId,
        changePaymentMethodToBizumInCheckout = body
    )
    // The endpoint's result is dropped, so collectors learn only that the call returned.
    emit(Unit)
}
