package app.chat.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Wraps the content; both libraries use the key "content".
 */
@Serializable
data class ChatUploadResultPayload(
    @Expose @SerializedName("content") val content: ChatUploadResultContent
)
