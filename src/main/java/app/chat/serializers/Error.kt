/*
 * An UploadItem holding a file name and a ZipCodeRemoval reason.
 */
package app.chat.serializers

internal data class Error(private val fileName: String, val reason: ZipCodeRemoval) : UploadItem {
    override fun getFileName() = fileName
}
