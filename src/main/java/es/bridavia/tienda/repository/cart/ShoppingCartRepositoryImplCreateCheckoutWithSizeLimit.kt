/*
 * Creates a checkout and emits exactly one item: a CheckoutSuccess, or an event mapped from the
 * first error of a 400 response. Other HTTP errors propagate, and a 400 that cannot be mapped is
 * rethrown with the same code and body.
 */
package es.bridavia.tienda.repository.cart

import api.bodies.CartBody
import api.bodies.CreateCheckoutBody
import es.bridavia.tienda.model.cart.Cart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import app.checkout.responses.AreasExceeded
import responses.AreasExceededEvent
import app.checkout.responses.CartErrorEvent
import app.checkout.responses.CartMessageEvent
import app.checkout.responses.CheckoutSuccess
import retrofit2.HttpException
import retrofit2.Response

internal fun ShoppingCartRepositoryImpl.createCheckoutWithSizeLimit(cart: Cart): Flow<Any> = flow {
    // The try yields null once an event has been emitted, so a success is emitted only when the
    // call itself succeeded.
    val success = try {
        CheckoutSuccess(
            endpoints.createCheckout(
                apiClient.token(),
                CreateCheckoutBody(CartBody(cart)),
            ),
        )
    } catch (ex: HttpException) {
        // Only 400 responses can become events.
        if (ex.code() != 400) throw ex

        // A 400 whose body holds a known checkout error becomes an event; anything else is rethrown
        val errorBody = ex.response()?.errorBody()?.string()
        val event = try {
            errorBody?.let {
                // Only the first error counts: for example, a body whose first error is
                // MinOrderAmountNotReached gives a CartMessageEvent with its detail.
                cartConverter.decodeFromString(CheckoutErrors.serializer(), it)
                    .errors
                    .firstOrNull()
                    ?.let {
                        when (it) {
                            is MaxSizeAreaExceeded -> AreasExceededEvent(
                                AreasExceeded(
                                    it.areasExceeded.ambient,
                                    it.areasExceeded.chilled,
                                    it.areasExceeded.frozen,
                                ),
                            )

                            is MinOrderAmountNotReached -> CartMessageEvent(it.detail)
                            is MaxWaterLitersExceeded -> CartErrorEvent(it.detail)
                            else -> null
                        }
                    }
            }
        } catch (e: Exception) {
            // Failures while decoding or mapping become null and lead to the rethrow below.
            null
        }
        if (event != null) {
            emit(event)
            null
        } else {
            // Calling string() consumed the body, so a new exception carries the same code and the
            // text already read.
            throw HttpException(
                Response.error<Any>(
                    ex.code(),
                    errorBody.orEmpty().toResponseBody("application/json".toMediaTypeOrNull()),
                ),
            )
        }
    }
    if (success != null) emit(success)
}
