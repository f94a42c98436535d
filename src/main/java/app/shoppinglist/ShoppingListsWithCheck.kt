/*
 * Response wrapper that reads shopping_lists into ShoppingListWithCheck entries, each carrying its
 * in_list flag.
 */
package app.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ShoppingListsWithCheck(
    @Expose @SerializedName("shopping_lists") val shoppingLists: List<ShoppingListWithCheck>
)
