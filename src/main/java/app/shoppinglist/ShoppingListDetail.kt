package app.shoppinglist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ShoppingListDetail(
    @SerializedName("id") @Expose val id: String,
    @SerializedName("name") @Expose val name: String,
    @SerializedName("products_quantity") @Expose val productsQuantity: Int,
    @SerializedName("items") @Expose val productList: List<ProductQuantity>
) {

    // Products sold by units count their recommended quantity, everything else counts once, as
    // the cart's totalUnits counts its lines.
    val totalQuantity get() = productList.sumOf { productQuantity ->
        if (productQuantity.product.priceInstructions.isSellingByUnits) {
            // A missing quantity counts as 1.
            productQuantity.recommendedQuantity?.toInt() ?: 1
        } else {
            1
        }
    }

    /** The list's id, as the cart's tracking of "add the whole list" reads it. */
    val listId: String get() = id

    /** The number of products, under the name the detail's viewed event reads it by. */
    val productsCount: Int get() = productsQuantity

    /** The list's lines, under the name the product detail's position lookup reads them by. */
    val items: List<ProductQuantity> get() = productList
}
