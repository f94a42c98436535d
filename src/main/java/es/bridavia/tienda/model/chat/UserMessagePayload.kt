/*
 * Wraps the content of a user message, with decode and encode hooks for
 * UserMessagePayloadSerializer.
 */
package es.bridavia.tienda.model.chat

import app.chat.serializers.UserMessagePayloadSerializer
import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Mask 1 requires the content element. Because content is the sealed ChatPayloadContent, its own
 * type key decides whether it decodes as text, image or file.
 */
@Serializable(with = UserMessagePayloadSerializer::class)
data class UserMessagePayload(
    @Expose @SerializedName("content") val content: ChatPayloadContent
) : java.io.Serializable {
    /** For UserMessagePayloadSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, content: ChatPayloadContent?) : this(
        content.also { UserMessagePayloadSerializer.INSTANCE.requireElements(seen, 1) }!!,
    )

    /**
     * The one entry, at index 0, is the polymorphic ChatPayloadContent serializer, created on
     * first use and cast unchecked to KSerializer<Any?>.
     */
    companion object {
        /** Element serializers by index for UserMessagePayloadSerializer. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(
            lazy { ChatPayloadContent.serializer() as KSerializer<Any?> },
        )

        // Writes content as element 0, the same index its serializer occupies in lazySerializers.
        @JvmStatic
        @JvmName("writeSelf")
        fun write(self: UserMessagePayload, output: CompositeEncoder, desc: SerialDescriptor) =
            UserMessagePayloadSerializer.INSTANCE.writeElements(output, desc, self.content)
    }
}
