package es.bridavia.tienda.model.chat

import app.chat.serializers.ChatUpdatedPayloadSerializer
import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Nullable but without a default, so kotlinx.serialization still expects the key.
 */
@Serializable(with = ChatUpdatedPayloadSerializer::class)
data class ChatUpdatedPayload(
    @Expose @SerializedName("type") val connectionType: ConnectionType?
) : java.io.Serializable {
    /** The chat's connection, as the chat's event mapper reads it. */
    val status: ConnectionType? get() = connectionType

    /** For ChatUpdatedPayloadSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, connectionType: ConnectionType?) : this(
        connectionType.also { ChatUpdatedPayloadSerializer.INSTANCE.requireElements(seen, 1) },
    )

    companion object {
        /** Element serializers by index for ChatUpdatedPayloadSerializer. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(
            lazy { ConnectionType.serializer() as KSerializer<Any?> },
        )

        @JvmStatic
        @JvmName("writeSelf")
        fun write(self: ChatUpdatedPayload, output: CompositeEncoder, desc: SerialDescriptor) =
            ChatUpdatedPayloadSerializer.INSTANCE.writeElements(output, desc, self.connectionType)
    }
}
