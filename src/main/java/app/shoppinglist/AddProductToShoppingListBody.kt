/*
 * Request body identifying one product by its code, sent under the key merca_code.
 */
package app.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AddProductToShoppingListBody(
    @Expose @SerializedName("merca_code") val productId: String
)
