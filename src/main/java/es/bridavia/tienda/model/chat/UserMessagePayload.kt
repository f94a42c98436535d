package es.bridavia.tienda.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Polymorphic: the nested "type" field selects text, image or file content.
 */
@Serializable
data class UserMessagePayload(
    @Expose @SerializedName("content") val content: ChatPayloadContent
) : java.io.Serializable
