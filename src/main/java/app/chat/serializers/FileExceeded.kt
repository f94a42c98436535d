/*
 * A serializable ChatUploadError case that carries a FileExceededExtra.
 */
package app.chat.serializers

import kotlinx.serialization.Serializable

@Serializable
internal data class FileExceeded(
    val extra: FileExceededExtra
) : ChatUploadError
