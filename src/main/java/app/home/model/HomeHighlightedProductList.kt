/*
 * Holds a titled group of highlighted items for the home screen, keyed by uuid. Gson fills each
 * field from its snake_case key, and name and sourceName only return source and sourceCode.
 */
package app.home.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class HomeHighlightedProductList(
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
        @SerializedName(value = "items")
        val items: List<HighlightedProduct>,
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
     * Maps to the source_code key, while name maps to source.
     */
    val sourceName: String get() = sourceCode
}
