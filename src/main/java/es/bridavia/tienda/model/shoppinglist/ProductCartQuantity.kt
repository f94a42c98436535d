/*
 * Pairs a product id, sent to Gson as merca_code, with a Double quantity, so fractional amounts
 * can be represented.
 */
package es.bridavia.tienda.model.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class ProductCartQuantity(
    @Expose
    @SerializedName("merca_code")
    val productId: String,

    @Expose
    @SerializedName("quantity")
    val quantity: Double,
) : Serializable
