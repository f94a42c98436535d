package app.chat.serializers

import kotlinx.serialization.Serializable

@Serializable
internal data class InvalidFileTypeError(val extra: InvalidFileTypeExtra) : ChatUploadError {
    /**
     * Overridden so the string reads InvalidFileType rather than the class name.
     */
    override fun toString(): String = "InvalidFileType(extra=$extra)"
}
