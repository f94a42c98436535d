/*
 * Describes the upload state of a user media message: uploading with size and progress, sent with
 * its URL, or failed with a reason. Every state is Serializable.
 */
package es.bridavia.tienda.model.customersupport

import java.io.Serializable

sealed interface UserMediaMessageStatus : Serializable {
    data class Uploading(val fileSize: Long, val progress: Float) : UserMediaMessageStatus
    data class Sent(val url: String) : UserMediaMessageStatus {
        /** The upload steps' name for the file's address. */
        constructor(fileUrl: String, @Suppress("UNUSED_PARAMETER") upload: Unit = Unit) : this(fileUrl)
    }
    data class Error(val reason: ErrorReasonModel) : UserMediaMessageStatus
}
