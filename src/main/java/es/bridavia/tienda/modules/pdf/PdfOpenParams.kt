package es.bridavia.tienda.modules.pdf

/**
 * Data class, so equality compares both fileName and url.
 */
data class PdfOpenParams(
    @JvmField val fileName: String,
    @JvmField val url: String
) {
    /** The fields in the getter form the chat's Java callback reads them by. */
    fun getFileName(): String = fileName

    fun getUrl(): String = url
}
