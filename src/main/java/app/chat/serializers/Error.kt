package app.chat.serializers

/**
 * Failed upload item, pairing the file name with its ZipCodeRemoval reason.
 */
internal data class Error(override val fileName: String, val reason: ZipCodeRemoval) : UploadItem
