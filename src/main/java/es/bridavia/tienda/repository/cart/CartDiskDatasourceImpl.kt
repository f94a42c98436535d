/*
 * Keeps one Cart as JSON text in a single file and offers reads and writes as cold flows that
 * touch the file only when collected. Reading tries kotlinx serialization first and falls back to
 * the Gson instance from the experiment state, then rewrites a Gson-readable file in kotlinx
 * format; writing falls back the same way. Reported failures surface as BadJSON or Unknown.
 */
package es.bridavia.tienda.repository.cart

import com.google.gson.Gson
import es.bridavia.tienda.common.result.ResultError
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.model.cart.Cart
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import app.reporting.ErrorReporter2 as ErrorReporter
import app.experiment.ExperimentState

class CartDiskDatasourceImpl(
    private val file: File, private val json: Json, private val dataStore: ExperimentState, private val logger: ErrorReporter
) {

    fun getCart(): Flow<Cart> = flow {
        val string = file.readText()
        val validCart = try {
            // Built up front so that a null Gson result and the validation check both throw the
            // same error, carrying the raw file text.
            val exception =
                ResultException.BadJSON(ResultError("CartJSON: $string"))
            val result: Result<Cart> = runCatching {
                json.decodeFromString(Cart.serializer(), string)
            }

            // Falls back to Gson when the kotlinx parser fails, and rewrites the file in the new format
            val cart = result.getOrElse { parseError ->
                logger.logException("Ktx CartDatasource parse exception", parseError)
                val savedCart = (dataStore.gson as Gson).fromJson(
                    string,
                    Cart::class.java
                )
                if (savedCart != null) {
                    // A failed rewrite is only reported; the Gson-parsed cart is still returned.
                    runCatching {
                        file.writeText(
                            json.encodeToString(
                                Cart.serializer(),
                                savedCart
                            )
                        )
                    }
                        .onFailure {
                            logger.recordException(
                                SerializationException("Ktx failed saving gson cart. ${it.message}")
                            )
                        }

                    savedCart
                } else {
                    throw exception
                }
            }

            // A cart that parsed but has a blank or null id, or a null order-line list, is
            // rejected.
            if (cart.id.isNullOrBlank() || cart.orderLineList == null) {
                throw exception
            }
            cart
        } catch (e: ResultException.BadJSON) {
            logger.recordException(
                Exception(e.resultError?.joinDetails() ?: e.message)
            )
            throw e
        } catch (e: Exception) {
            logger.recordException(e)
            throw ResultException.Unknown(null)
        }

        emit(validCart)
    }

    fun putCart(cart: Cart): Flow<Cart> = flow {

        val savedCart = runCatching {
            json.run { encodeToString(Cart.serializer(), cart) }
        }.getOrElse {
            logger.logException("Ktx CartDatasource putCart exception", it)
            (dataStore.gson as Gson).toJson(cart)
        }

        // The encoded string replaces the whole file, and the input cart is emitted rather than
        // read back.
        file.writeText(savedCart)

        emit(cart)
    }
}
