package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both Gson and kotlinx.serialization read "next_page" and "results"; nextPage is nullable and
 * must be handled.
 */
@Serializable
@SerialName("es.bridavia.tienda.model.PaginatedList")
data class PaginatedList<T>(
    @SerialName("next_page") @Expose @SerializedName("next_page") val nextPage: Int?,
    @SerialName("results") @Expose @SerializedName("results") val list: List<T>
) {
    /** The page's items, under the name most callers read them by. */
    val results: List<T> get() = list
}
