/*
 * Requests Bizum token authentication for an order and turns the HTTP reply into a
 * PaymentMethodTokenAuth for the collector. The request body carries the phone split into country
 * code and national number, plus the caller's flow string.
 */
package es.bridavia.tienda.repository.payments

import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.model.payment.TokenAuthParamsSerializer
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import paymentrequest.BizumTokenAuthRequest
import paymentresponse.TokenAuthAccepted
import paymentresponse.TokenAuthParams
import paymentresponse.TokenAuthWithParams
import retrofit2.HttpException
import retrofit2.Response

class BizumInOrderTokenFlow(
    private val phone: Phone,
    private val flow: String,
    private val paymentTokenDataSource: PaymentTokenDataSource,
    private val orderId: Int,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<PaymentMethodTokenAuth>) {
        val body = BizumTokenAuthRequest(
            phone.countryCode,
            phone.nationalNumber,
            flow,
        )
        val response: Response<ResponseBody> = paymentTokenDataSource.endpoints.getTokenAuthForBizumInOrder(
            paymentTokenDataSource.authenticationService.authorization(),
            orderId,
            body,
        )
        // A non-2xx reply propagates as an HttpException, so the collector receives no value for
        // it.
        if (!response.isSuccessful) throw HttpException(response)
        // A 202 emits TokenAuthAccepted with no body read; any other 2xx status, such as 200,
        // falls through to decoding the body as TokenAuthParams.
        if (response.code() == 202) {
            flowCollector.emit(TokenAuthAccepted)
        } else {
            // Any other successful response carries the authentication params as JSON
            val params: TokenAuthParams = paymentTokenDataSource.paymentMethodProviderSource.decodeFromString(
                TokenAuthParamsSerializer,
                response.body()?.string() ?: ""
            )
            flowCollector.emit(TokenAuthWithParams(params))
        }
    }
}
