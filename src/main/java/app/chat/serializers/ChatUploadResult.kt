package app.chat.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class ChatUploadResult(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("payload") val payload: ChatUploadResultPayload
)
