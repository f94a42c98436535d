/*
 * Replaces an order's lines with those of a cart and emits one outcome. A 200 yields the refreshed
 * order and a 202 yields an authentication request. A 400 body is mapped to a size-area or
 * minimum-amount error. Unmapped 400 bodies and other HTTP failures propagate as an HttpException.
 */
package es.bridavia.tienda.repository.edit

import api.bodies.UpdateOrderLinesBody
import app.checkout.responses.AreasExceeded
import checkout.result.AuthenticationRequired
import checkout.result.MaxSizeAreaExceeded as OrderLinesAreaExceeded
import checkout.result.MinOrderAmountNotReached as OrderLinesMinAmountNotReached
import checkout.result.OrderSuccessResult
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.cart.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import mappers.toOrderLineBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

internal fun updateOrderLinesFlow(
    endpoints: Endpoints,
    token: () -> String,
    orderId: Int,
    cart: Cart,
    json: Json
): Flow<Any> = flow {
    try {
        val orderLines = cart.orderLineList.map { it.toOrderLineBody() }
        val response = endpoints.updateOrderLines(token(), orderId, UpdateOrderLinesBody(orderLines))
        // Any status other than 200 or 202 completes the flow with nothing emitted, and a 200
        // costs a second request, getOrder, with a fresh token() call.
        when (response.code()) {
            200 -> emit(OrderSuccessResult(endpoints.getOrder(token(), orderId)))
            202 -> {
                // The 202 body is read once as text and parsed into the authentication id, mode
                // and exemption.
                val rawBody = response.body()!!.string()
                val auth = json.decodeFromString<UpdateOrderLinesAuthResponse>(rawBody)
                emit(AuthenticationRequired(auth.authenticationUuid, auth.authenticationMode, auth.exemption))
            }
        }
    } catch (httpException: HttpException) {
        // Only a 400 may carry a structured error; any other failure is rethrown as is
        if (httpException.code() != 400) throw httpException
        val errorResponse = httpException.response()?.errorBody()?.string()
        val updateOrderError = if (errorResponse != null) {
            try {
                val editError = json.decodeFromString<UpdateOrderErrors>(errorResponse)
                // Only the first error in the list decides the result, so for example
                // [MinOrderAmountNotReached, MaxSizeAreaExceeded] maps to the minimum-amount
                // result.
                when (val error = editError.errors.firstOrNull()) {
                    is MaxSizeAreaExceeded -> OrderLinesAreaExceeded(
                        AreasExceeded(
                            error.areasExceeded.ambient,
                            error.areasExceeded.chilled,
                            error.areasExceeded.frozen
                        )
                    )
                    is MinOrderAmountNotReached -> OrderLinesMinAmountNotReached(
                        error.detail ?: ""
                    )
                    else -> null
                }
            } catch (ignored: Exception) {
                // Malformed JSON yields null, so the raw body is rethrown instead of a parse
                // error.
                null
            }
        } else null

        if (updateOrderError != null) {
            // Unlike the cart-update flow, there is no early return here, since nothing follows
            // the catch.
            emit(updateOrderError)
        } else {
            // Unrecognised error bodies are rethrown with the raw body kept
            throw HttpException(
                Response.error<Any>(
                    httpException.code(),
                    (errorResponse ?: "").toResponseBody("application/json".toMediaTypeOrNull())
                )
            )
        }
    }
}
