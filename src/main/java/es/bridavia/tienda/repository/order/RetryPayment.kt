/*
 * Retries an order's payment with another payment method and emits the decoded resolution. A
 * response that is not successful throws HttpException, which reaches the collector as a flow
 * failure. A successful response with no body, or an empty one, emits null. Otherwise the body is
 * decoded into PaymentIncidentResolveResponse.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.OrderDetailRepository as OrderDetailRepositoryImpl

import api.bodies.RetryPaymentMethodBody
import app.payment.serializers.PaymentIncidentResolveResponse
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

suspend fun OrderDetailRepositoryImpl.retryPayment(
    orderId: Int,
    paymentMethodId: Int
) = flow {
    // The status check runs before body() is read, so an error response never reaches decoding.
    service.getAccessToken().let { accessToken ->
        endpoints.retryOrderPaymentNew(
            accessToken,
            orderId,
            RetryPaymentMethodBody(paymentMethodId),
        ).also { response ->
            if (!response.isSuccessful) throw HttpException(response)
        }.body()?.takeIf {
            // A missing body, or a contentLength of 0, emits null instead of being
            // parsed.
            it.contentLength() != 0L
        }.let { body ->
            body?.use {
                // `use` closes the body after its text is read, whether decoding succeeds or
                // throws.
                cartSource.decodeFromString(
                    PaymentIncidentResolveResponse.serializer(),
                    it.string()
                )
            }
        }.let { resolveResponse ->
            emit(resolveResponse)
        }
    }
}
