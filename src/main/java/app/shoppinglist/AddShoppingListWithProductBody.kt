/*
 * Request body naming a new list together with one product's code, sent as merca_code.
 */
package app.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AddShoppingListWithProductBody(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("merca_code") val productId: String,
)
