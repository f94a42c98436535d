package app.chat.serializers

import app.serializers.requireElements
import kotlinx.serialization.KSerializer

import kotlinx.serialization.Serializable

/**
 * Limit kept as text; nothing here parses it as a number.
 */
@Serializable(with = FileExceededExtraSerializer::class)
internal data class FileExceededExtra(@JvmField val limit: String) {
    /** For FileExceededExtraSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, limit: String?) : this(
        limit.also { FileExceededExtraSerializer.INSTANCE.requireElements(seen, 1) }!!,
    )
}
