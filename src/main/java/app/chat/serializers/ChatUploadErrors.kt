package app.chat.serializers

import app.serializers.requireElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable

/**
 * Holds the list of upload errors, each decoded through the sealed ChatUploadError base.
 */
@Serializable(with = ChatUploadErrorsSerializer::class)
internal data class ChatUploadErrors(
    @JvmField val errors: List<ChatUploadError>
) {
    /** For ChatUploadErrorsSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, errors: List<ChatUploadError>?) : this(
        errors.also { ChatUploadErrorsSerializer.INSTANCE.requireElements(seen, 1) }!!,
    )

    companion object {
        /** Element serializers by index for ChatUploadErrorsSerializer. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(
            lazy { ListSerializer(ChatUploadError.serializer()) as KSerializer<Any?> },
        )
    }
}
