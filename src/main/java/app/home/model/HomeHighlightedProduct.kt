/*
 * Holds one featured product for the home screen with its title, image and source. Gson maps each
 * field from its snake_case key. The getters name, sourceName and label only return source,
 * sourceCode and imageUrl under other names.
 */
package app.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.product.Product
import kotlinx.serialization.Serializable

@Serializable
data class HomeHighlightedProduct(
        @Expose
        @SerializedName(value = "uuid")
        val id: String?,
        @Expose
        @SerializedName(value = "title")
        val title: String,
        @Expose
        @SerializedName(value = "subtitle")
        val subtitle: String?,
        @Expose
        @SerializedName(value = "product")
        val product: Product,
        @Expose
        @SerializedName(value = "mobile_image_url")
        val imageUrl: String,
        @Expose
        @SerializedName(value = "source")
        val source: String,
        @Expose
        @SerializedName(value = "source_code")
        val sourceCode: String
) {
    /** The home screen's names for these fields (the section's source, code and api path). */
    val name: String get() = source

    /**
     * Returns sourceCode, not source, so name and sourceName give different values.
     */
    val sourceName: String get() = sourceCode

    /** The image shown with the product. */
    val label: String get() = imageUrl
}
