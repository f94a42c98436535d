/*
 * Sends MiniOrderLine values under the Gson key lines, as CartBody and DraftBody do.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateOrderLinesBody(
    @Expose @SerializedName("lines")    private val lines:  List<MiniOrderLine>,
)
