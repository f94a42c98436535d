/*
 * Cart error with serial name max_water_liters_in_cart_error; it carries only a free-text detail
 * string.
 */
package es.bridavia.tienda.repository.cart

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("max_water_liters_in_cart_error")
data class MaxWaterLitersExceeded(
    @SerializedName("detail")
    val detail: String
): CartError
