/*
 * Holds one store category, read from JSON by Gson through the field names given in
 * @SerializedName and also marked for kotlinx serialization. A category can nest subcategories and
 * products of its own. Two categories count as the same when their ids match, whatever their other
 * fields hold.
 */
package es.bridavia.tienda.model.category

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.product.Product
import java.io.Serializable

@kotlinx.serialization.Serializable
data class Category(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("icon_url")
    private val iconUrl: String? = null,
    @Expose
    @SerializedName("icon_pressed_url")
    private val iconPressedUrl: String? = null,
    @Expose
    @SerializedName("categories")
    val categoryList: List<Category>? = null,
    @Expose
    @SerializedName("order")
    val order: Int = 0,
    @Expose
    @SerializedName("level")
    val level: Int = 0,
    @Expose
    @SerializedName("banner_url")
    private val bannerImageUrl: String? = null,
    @Expose
    @SerializedName("products")
    val productList: List<Product>? = null,
    @Expose
    @SerializedName("is_extended")
    val isExtended: Boolean = false,
    @Expose
    @SerializedName("image")
    val imageUrl: String? = null,
    @Expose
    @SerializedName("subtitle")
    val description: String? = null
) : Serializable {

    /**
     * Only id is compared, so Category(1, "Shoes") equals Category(1, "Boots"), and sets or map
     * keys keep just one of them.
     */
    override fun equals(other: Any?): Boolean {
        return other is Category && id == other.id
    }

    /**
     * Returns the id itself, which keeps hashing in line with equals because equal categories
     * share an id.
     */
    override fun hashCode(): Int {
        return id
    }
}
