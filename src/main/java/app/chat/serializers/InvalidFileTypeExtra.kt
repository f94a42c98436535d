package app.chat.serializers

import kotlinx.serialization.Serializable

/**
 * Extension list for an invalid file type; it may be empty.
 */
@Serializable
internal data class InvalidFileTypeExtra(
    val allowedExtensions: List<String>
)
