/*
 * Describes uploaded content by type, media URL and name, mapped to the JSON keys "type",
 * "media_url" and "name". ChatUploadResultContentSerializer builds it through the secondary
 * constructor and writes it through write.
 */
package app.chat.serializers

import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.chat.ChatUploadResultContentType
import kotlinx.serialization.Serializable

/**
 * The mask 7 sets bits 0, 1 and 2, one for each field. For example, seen = 3 lacks bit 2, which is
 * name.
 */
@Serializable(with = ChatUploadResultContentSerializer::class)
data class ChatUploadResultContent(
    @Expose @SerializedName("type") val type: ChatUploadResultContentType,
    @Expose @SerializedName("media_url") val mediaUrl: String,
    @Expose @SerializedName("name") val name: String
) {
    /** For ChatUploadResultContentSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, type: ChatUploadResultContentType?, mediaUrl: String?, name: String?) : this(
        type.also { ChatUploadResultContentSerializer.INSTANCE.requireElements(seen, 7) }!!,
        mediaUrl!!,
        name!!,
    )

    /**
     * Only index 0, type, has an entry here, and mediaUrl and name get none. The entry is lazy, so
     * ChatUploadResultContentType.serializer() is resolved on first use.
     */
    companion object {
        /** Element serializers by index for ChatUploadResultContentSerializer. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val serializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(
            lazy { ChatUploadResultContentType.serializer() as KSerializer<Any?> },
        )

        // Arguments go in field declaration order: type, mediaUrl, name.
        @JvmStatic
        @JvmName("writeSelf")
        fun write(self: ChatUploadResultContent, output: CompositeEncoder, desc: SerialDescriptor) =
            ChatUploadResultContentSerializer.INSTANCE.writeElements(output, desc, self.type, self.mediaUrl, self.name)
    }
}
