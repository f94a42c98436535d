package app.chat.serializers

import app.serializers.requireElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.Serializable

/**
 * Extension list for an invalid file type; it may be empty.
 */
@Serializable(with = InvalidFileTypeExtraSerializer::class)
internal data class InvalidFileTypeExtra(
    @JvmField val allowedExtensions: List<String>
) {
    /** For InvalidFileTypeExtraSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, allowedExtensions: List<String>?) : this(
        allowedExtensions.also { InvalidFileTypeExtraSerializer.INSTANCE.requireElements(seen, 1) }!!,
    )

    companion object {
        /** Element serializers by index for InvalidFileTypeExtraSerializer. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(
            lazy { ListSerializer(String.serializer()) as KSerializer<Any?> },
        )
    }
}
