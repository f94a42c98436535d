/*
 * Carries a single text message, written by Gson under the key message.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ChatInitialEvent(
    @Expose @SerializedName("message")  private val message:   String
)
