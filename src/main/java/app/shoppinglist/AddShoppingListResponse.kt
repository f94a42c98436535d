/*
 * Response body holding only the string id of the created shopping list.
 */
package app.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AddShoppingListResponse(
    @Expose @SerializedName("id") val id: String,
)
