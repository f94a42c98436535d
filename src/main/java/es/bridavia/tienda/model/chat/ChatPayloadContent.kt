package es.bridavia.tienda.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Image and file variants have identical fields, so only the "type" discriminator, the fully
 * qualified class name by default, tells them apart.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed interface ChatPayloadContent : java.io.Serializable {
    @Serializable
    data class ImagePayloadContent(
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("media_url") val mediaUrl: String
    ) : ChatPayloadContent

    @Serializable
    data class TextPayloadContent(
        @Expose @SerializedName("text") val text: String
    ) : ChatPayloadContent

    @Serializable
    data class FilePayloadContent(
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("media_url") val mediaUrl: String
    ) : ChatPayloadContent
}
