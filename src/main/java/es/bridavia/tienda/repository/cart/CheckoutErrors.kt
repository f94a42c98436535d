/*
 * Holds a checkout response's error list, with each entry decoded by CartErrorSerializer rather
 * than the default.
 */
package es.bridavia.tienda.repository.cart

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutErrors(
    @SerializedName("errors")
    val errors: List<@Serializable(with = CartErrorSerializer::class) CartError>
)
