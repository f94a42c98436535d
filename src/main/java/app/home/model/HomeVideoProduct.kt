/*
 * Describes a home video block: the video URL, a title and optional subtitle, its source and
 * source code, the products shown with it, an API path with optional link text, and a show-more
 * flag. Gson fills each field from the JSON key in its SerializedName. The getters below only
 * re-expose those fields under other names.
 */
package app.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.product.Product
import kotlinx.serialization.Serializable

@Serializable
data class HomeVideoProduct(
    @Expose
    @SerializedName("uuid")
    val id: String?,
    @Expose
    @SerializedName("title")
    val title: String,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String?,
    @Expose
    @SerializedName("source")
    val source: String,
    @Expose
    @SerializedName("source_code")
    val sourceCode: String,
    @Expose
    @SerializedName("items")
    val productList: List<Product>,
    @Expose
    @SerializedName("api_path")
    val apiPath: String,
    @Expose
    @SerializedName("api_path_text")
    val apiPathText: String?,
    @Expose
    @SerializedName("mobile_video_url")
    val videoUrl: String,
    @Expose
    @SerializedName("show_more")
    val showMore: Boolean
) {
    /** The home screen's names for these fields (the section's source, code and api path). */
    val name: String get() = source

    val sourceName: String get() = sourceCode

    val target: String get() = apiPath

    /**
     * True exactly when the "show_more" flag was true; no other field feeds it.
     */
    val isFeatured: Boolean get() = showMore

    /**
     * Returns the same list object as productList, so both names see one list.
     */
    val products: List<Product> get() = productList
}
