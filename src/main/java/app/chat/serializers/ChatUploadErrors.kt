package app.chat.serializers

import kotlinx.serialization.Serializable

/**
 * Holds the list of upload errors, each decoded through the sealed ChatUploadError base.
 */
@Serializable
internal data class ChatUploadErrors(
    val errors: List<ChatUploadError>
)
