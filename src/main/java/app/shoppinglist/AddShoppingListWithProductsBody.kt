/*
 * Request body naming a new list and giving its products, each as a ProductCartQuantity entry,
 * serialized under the key products.
 */
package app.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.shoppinglist.ProductCartQuantity
import kotlinx.serialization.Serializable

@Serializable
data class AddShoppingListWithProductsBody(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("products") val products: List<ProductCartQuantity>,
)
