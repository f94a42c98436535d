/*
 * An UploadItem holding a file name and a fileUrl string.
 */
package app.chat.serializers

internal data class Success(private val fileName: String, val fileUrl: String) : UploadItem {
    override fun getFileName() = fileName
}
