/*
 * Request body setting a shopping-list product's quantity, typed as Double so fractional amounts
 * fit.
 */
package app.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateShoppingListProductQuantity(
    @Expose @SerializedName("quantity") val quantity: Double,
)
