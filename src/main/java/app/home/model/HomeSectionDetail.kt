/*
 * Holds one home section of products as read from JSON, with Gson keys such as uuid and items
 * mapped onto properties, and it is also serializable with kotlinx; items and sectionName simply
 * hand back productList and id under other names.
 */
package app.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.product.Product
import kotlinx.serialization.Serializable

@Serializable
data class HomeSectionDetail(
    @Expose @SerializedName("uuid") val id: String?,
    @Expose @SerializedName("layout") val layout: String,
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("source") val source: String,
    @Expose @SerializedName("source_code") val sourceCode: String,
    @Expose @SerializedName("items") val productList: List<Product>,
) {
    /** The section's products, and its id as the screen names them. */
    val items: List<Product> get() = productList

    val sectionName: String? get() = id
}
