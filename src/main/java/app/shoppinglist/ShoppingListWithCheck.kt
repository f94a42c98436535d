/*
 * Summarizes one shopping list by its id, name, thumbnail image strings and product count, plus an
 * in_list flag that is exposed to Kotlin as isInList.
 */
package app.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ShoppingListWithCheck(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("thumbnail_images") val thumbnailImages: List<String>,
    @Expose @SerializedName("products_quantity") val productsQuantity: Int,
    @Expose @SerializedName("in_list") val isInList: Boolean,
)
