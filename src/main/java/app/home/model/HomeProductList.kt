/*
 * Describes a titled product list on the home screen with a source, an api path and a show-more
 * flag. Gson fills each field from its snake_case key. The getters below only rename fields, so
 * renaming or retyping a field changes its alias too.
 */
package app.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.product.Product
import kotlinx.serialization.Serializable

@Serializable
data class HomeProductList(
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
        @SerializedName(value = "source")
        val source: String,
        @Expose
        @SerializedName(value = "source_code")
        val sourceCode: String,
        @Expose
        @SerializedName(value = "items")
        val productList: List<Product>,
        @Expose
        @SerializedName(value = "api_path")
        val apiPath: String,
        @Expose
        @SerializedName(value = "api_path_text")
        val apiPathText: String?,
        @Expose
        @SerializedName(value = "show_more")
        val showMore: Boolean
) {
    /** The home screen's names for these fields (the section's source, code and api path). */
    val name: String get() = source

    val sourceName: String get() = sourceCode

    /**
     * Returns apiPath, read from the api_path key. The optional apiPathText stays separate.
     */
    val target: String get() = apiPath

    /**
     * Is true only when the JSON show_more flag is true.
     */
    val isFeatured: Boolean get() = showMore

    /**
     * Returns the same list as productList, which Gson reads from the items key.
     */
    val products: List<Product> get() = productList
}
