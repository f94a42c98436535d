package app.chat.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.chat.ChatUploadResultContentType
import kotlinx.serialization.Serializable

@Serializable
data class ChatUploadResultContent(
    @Expose @SerializedName("type") val type: ChatUploadResultContentType,
    @Expose @SerializedName("media_url") val mediaUrl: String,
    @Expose @SerializedName("name") val name: String
)
