/*
 * Wraps a single ChatUploadResultContent under the JSON key "content". It is decoded through the
 * secondary constructor and encoded through write, both with ChatUploadResultPayloadSerializer.
 */
package app.chat.serializers

import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Mask 1 is bit 0 alone, the content element, and the check runs before content!!.
 */
@Serializable(with = ChatUploadResultPayloadSerializer::class)
data class ChatUploadResultPayload(
    @Expose @SerializedName("content") val content: ChatUploadResultContent
) {
    /** For ChatUploadResultPayloadSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, content: ChatUploadResultContent?) : this(
        content.also { ChatUploadResultPayloadSerializer.INSTANCE.requireElements(seen, 1) }!!,
    )

    companion object {
        // Writes content as the only element.
        @JvmStatic
        @JvmName("writeSelf")
        fun write(self: ChatUploadResultPayload, output: CompositeEncoder, desc: SerialDescriptor) =
            ChatUploadResultPayloadSerializer.INSTANCE.writeElements(output, desc, self.content)
    }
}
