/*
 * Replaces a checkout's payment method by wrapping the PaymentMethod model in a PaymentMethodBody
 * and sending it with the client token. The endpoint's result is then emitted.
 */
package es.bridavia.tienda.repository.checkout

import es.bridavia.tienda.repository.checkout.CheckoutRepository as CheckoutRepositoryImpl

import api.bodies.PaymentMethodBody
import es.bridavia.tienda.model.profile.PaymentMethod
import kotlinx.coroutines.flow.FlowCollector

/**
 * idPaymentMethod carries a full PaymentMethod object, not a bare number.
 */
internal suspend fun FlowCollector<Any?>.updatePaymentMethod(
    repo: CheckoutRepositoryImpl,
    idPaymentMethod: PaymentMethod,
    idCheckout: Int
) {
    val body = PaymentMethodBody(idPaymentMethod)
    val result = repo.endpoints.updateCheckoutPaymentMethod(
        userId = repo.client.getToken(),
        checkoutId = idCheckout,
        body = body
    )
    emit(result)
}
