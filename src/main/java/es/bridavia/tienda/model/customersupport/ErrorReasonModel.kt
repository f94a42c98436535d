/*
 * Serializable error reasons: file size over an optional limit text, file type outside allowed
 * extensions, or unknown.
 */
package es.bridavia.tienda.model.customersupport

import java.io.Serializable

sealed interface ErrorReasonModel : Serializable {

    data class FileSizeExceeded(
        val limit: String?
    ): ErrorReasonModel

    data class InvalidFileType(
        val allowedExtensions: List<String>
    ): ErrorReasonModel

    data object Unknown : ErrorReasonModel
}
