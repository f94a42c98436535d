package es.bridavia.tienda.repository.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * A text the user writes in the chat, sent under the user's name.
 */
@Serializable
data class CreateTextMessageBody(
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("name") val name: String,
)
