package app.chat.serializers

import app.serializers.requireElements
import kotlinx.serialization.KSerializer

import kotlinx.serialization.Serializable

@Serializable(with = InvalidFileTypeSerializer::class)
internal data class InvalidFileTypeError(@JvmField val extra: InvalidFileTypeExtra) : ChatUploadError {
    /**
     * Overridden so the string reads InvalidFileType rather than the class name.
     */
    override fun toString(): String = "InvalidFileType(extra=$extra)"

    /** For InvalidFileTypeSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, extra: InvalidFileTypeExtra?) : this(
        extra.also { InvalidFileTypeSerializer.instance.requireElements(seen, 1) }!!,
    )
}
