package app.chat.serializers

import kotlinx.serialization.Serializable

/**
 * Limit kept as text; nothing here parses it as a number.
 */
@Serializable
internal data class FileExceededExtra(val limit: String)
