/*
 * Requests Bizum token authentication for an existing order and emits the outcome into the
 * collecting flow. The request carries the session token, order id, phone prefix and number, and
 * the flow label.
 */
package es.bridavia.tienda.repository.payments

import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.order.Phone
import es.bridavia.tienda.model.payment.PaymentSerializers
import kotlinx.coroutines.flow.FlowCollector
import parsing.ResponseParser
import requests.BizumTokenAuthRequest
import retrofit2.HttpException
import tokenauth.TokenAuthResult

internal suspend fun FlowCollector<TokenAuthResult>.emitBizumInOrderTokenAuth(
    endpoints: Endpoints,
    sessionProvider: SessionProvider,
    parser: ResponseParser,
    phone: Phone,
    flow: String,
    orderId: Int,
) {
    val response = endpoints.getTokenAuthForBizumInOrder(
        sessionProvider.sessionToken(),
        orderId,
        BizumTokenAuthRequest(prefix = phone.prefix, number = phone.number, flow = flow),
    )
    // Any non-2xx response ends the flow with an HttpException before anything is emitted.
    if (!response.isSuccessful) throw HttpException(response)

    // 202 Accepted: no body is decoded
    if (response.code() == 202) {
        emit(TokenAuthResult.Pending)
    } else {
        // Other 2xx codes, such as 200, read the body as text, with a null body treated as empty,
        // and decode it into redirect data.
        val rawBody = response.body()?.string().orEmpty()
        emit(
            TokenAuthResult.Ready(
                redirectData = parser.decode(PaymentSerializers.tokenAuthResponse, rawBody),
            ),
        )
    }
}
