/*
 * Holds one flag read from the JSON key show_tooltip through the Gson annotations.
 */
package app.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ShowTooltip(
    @SerializedName("show_tooltip")
    @Expose
    val showTooltip: Boolean
)
