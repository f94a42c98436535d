package es.bridavia.tienda.model.chat

import app.chat.serializers.AgentMessagePayloadSerializer
import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * author and content both lack defaults; kotlinx decoding fails without either.
 */
@kotlinx.serialization.Serializable(with = AgentMessagePayloadSerializer::class)
data class AgentMessagePayload(
    @Expose
    @SerializedName("author")
    val author: ChatAuthor,
    @Expose
    @SerializedName("content")
    val content: ChatPayloadContent
) : Serializable {
    /** The author, under the name the chat's event mapper reads it by. */
    val agent: ChatAuthor get() = author

    /** For AgentMessagePayloadSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, author: ChatAuthor?, content: ChatPayloadContent?) : this(
        author.also { AgentMessagePayloadSerializer.INSTANCE.requireElements(seen, 3) }!!,
        content!!,
    )

    companion object {
        /** Element serializers by index for AgentMessagePayloadSerializer. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val serializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(
            null,
            lazy { ChatPayloadContent.serializer() as KSerializer<Any?> },
        )

        @JvmStatic
        @JvmName("write\$Self")
        fun write(self: AgentMessagePayload, output: CompositeEncoder, desc: SerialDescriptor) =
            AgentMessagePayloadSerializer.INSTANCE.writeElements(output, desc, self.author, self.content)
    }
}
