/*
 * Response wrapper that reads the shopping_lists key into a list of ShoppingList entries.
 */
package app.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.shoppinglist.ShoppingList
import kotlinx.serialization.Serializable

@Serializable
data class ShoppingLists(
    @Expose @SerializedName("shopping_lists") val shoppingLists: List<ShoppingList>
)
