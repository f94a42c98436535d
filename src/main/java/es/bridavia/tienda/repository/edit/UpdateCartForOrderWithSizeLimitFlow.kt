/*
 * Sends a cart update for an order and turns the outcome into a single emitted value. On success
 * it emits OrderSuccess with the returned order. It emits AreaLimitExceeded when a 400 response
 * body's first error is a size-area excess. Any other failure propagates as an HttpException.
 */
package es.bridavia.tienda.repository.edit

import api.bodies.CartBody
import api.bodies.CartBodyWrapper
import checkout.result.AreaLimitExceeded
import checkout.result.OrderSuccess
import app.checkout.responses.AreasExceeded
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.cart.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

internal fun updateCartForOrderWithSizeLimitFlow(
    endpoints: Endpoints,
    token: () -> String,
    orderId: Int,
    cart: Cart,
    json: Json
): Flow<Any> = flow {
    // The try is used as an expression: on success, order holds the endpoint result, and the catch
    // branch never yields a value because it either emits and returns or throws.
    val order = try {
        endpoints.updateCartForOrder(token(), orderId, CartBodyWrapper(CartBody(cart)))
    } catch (e: HttpException) {
        // Only a 400 may carry a structured error; any other failure is rethrown as is
        if (e.code() != 400) throw e
        val errorJson = e.response()?.errorBody()?.string()
        val areaExceeded = if (errorJson != null) {
            try {
                // A parse failure, an empty errors list, or a first error of another kind each
                // yield null, which leads to the rethrow below.
                val parsed = json.decodeFromString<UpdateOrderErrors>(errorJson)
                val firstError = parsed.errors.firstOrNull()
                if (firstError is MaxSizeAreaExceeded) {
                    AreaLimitExceeded(
                        AreasExceeded(
                            firstError.areasExceeded.ambient,
                            firstError.areasExceeded.chilled,
                            firstError.areasExceeded.frozen
                        )
                    )
                } else null
            } catch (ignored: Exception) { null }
        } else null

        if (areaExceeded != null) {
            emit(areaExceeded)
            // Returning here skips the OrderSuccess emission, so collectors receive exactly one
            // value.
            return@flow
        } else {
            // Unrecognised error bodies are rethrown with the raw body kept
            throw HttpException(
                Response.error<Any>(
                    e.code(),
                    (errorJson ?: "").toResponseBody("application/json".toMediaTypeOrNull())
                )
            )
        }
    }
    emit(OrderSuccess(order))
}
