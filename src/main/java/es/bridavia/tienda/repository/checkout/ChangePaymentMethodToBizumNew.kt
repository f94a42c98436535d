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
    val body = ChangePaymentToBizumInCheckoutNewBody(
        id = checkoutId,
        phoneCountryCode = phone.countryCode,
        phoneNumber = phone.phoneNumber
    )

    // Unlike changePaymentMethodToBizum, this passes the endpoint's result on to the collector
    // instead of replacing it with Unit.
    val response = repo.endpoints.changePaymentToBizumInCheckoutNew(
        token = repo.client.getToken(),
        checkoutId = checkoutId,
        changePaymentMethodToBizumInCheckout = body
    )
    emit(response)
}
