package upload

/** Why a chat file upload failed. */
sealed interface ErrorReason {
    /** The chat takes only these file extensions. */
    data class InvalidFileType(val allowedExtensions: List<String>) : ErrorReason

    /** The file is larger than the chat takes (limit as the server states it). */
    data class FileSizeExceeded(val limit: String?) : ErrorReason

    data object Unknown : ErrorReason
}
