/*
 * Returns a cold flow that changes an order's payment method. It fetches an access token and sends
 * the method wrapped in PaymentMethodBody.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import api.bodies.PaymentMethodBody
import es.bridavia.tienda.model.profile.PaymentMethod
import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.updatePaymentMethod(
    orderId: Int,
    paymentMethod: PaymentMethod,
) = flow {
    service.getAccessToken().let {
        // PaymentMethodBody wraps the profile PaymentMethod before sending, and the endpoint's
        // response is emitted unchanged.
        emit(endpoints.updateOrderPaymentMethod(it, orderId, PaymentMethodBody(paymentMethod)))
    }
}
