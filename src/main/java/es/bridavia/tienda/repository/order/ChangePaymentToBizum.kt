/*
 * Returns a cold flow that switches an order's payment to Bizum. It copies the phone's country
 * code and national number into a request body, then fetches an access token and emits the
 * endpoint's response.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.model.payment.ChangePaymentToBizumInOrderBody
import kotlinx.coroutines.flow.flow

suspend fun OrderDetailRepositoryImpl.changePaymentToBizum(
    orderId: Int,
    phone: Phone,
) = flow {
    // The body is built before the token is fetched, so only the network steps run against the
    // token.
    ChangePaymentToBizumInOrderBody(
        countryCode = phone.countryCode,
        nationalNumber = phone.nationalNumber,
    ).let { body ->
        service.getAccessToken().let {
            emit(endpoints.changePaymentToBizumInOrder(it, orderId, body))
        }
    }
}
