package es.bridavia.tienda.repository.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * A file the user sent in the chat: the id it was uploaded under and its name.
 */
@Serializable
data class CreateMediaMessageBody(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("name") val name: String?,
)
