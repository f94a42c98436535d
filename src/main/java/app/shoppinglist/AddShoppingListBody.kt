/*
 * Request body carrying only the name of a new shopping list.
 */
package app.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AddShoppingListBody(
    @Expose @SerializedName("name") val name: String
)
