package app.chat.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ChatUploadResult(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("payload") val payload: ChatUploadResultPayload
)
