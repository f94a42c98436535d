package es.bridavia.tienda.modules.pdf

/**
 * Data class, so equality compares both fileName and url.
 */
data class PdfOpenParams(
    val fileName: String,
    val url: String
)
