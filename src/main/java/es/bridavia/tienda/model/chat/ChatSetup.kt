/*
 * Holds the data a chat connection is set up with: an id, auth data, a connection type and a list
 * of chat events. The secondary constructor takes a mask of the elements read and requires all
 * four. lazySerializers supplies per-index serializers for the type and event list. writeSelf
 * writes the four properties in the same index order.
 */
package es.bridavia.tienda.model.chat

import app.chat.serializers.ChatSetupSerializer
import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.builtins.ListSerializer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Mask 15 sets bits 0 to 3, so chatId, auth, connectionType and events must all be read; for Gson,
 * chatId maps to id and connectionType to type.
 */
@Serializable(with = ChatSetupSerializer::class)
data class ChatSetup(
    @Expose @SerializedName("id") val chatId: String,
    @Expose @SerializedName("auth") val auth: ChatAuth,
    @Expose @SerializedName("type") val connectionType: ConnectionType,
    @Expose @SerializedName("events") val events: List<ChatEvent>,
) : java.io.Serializable {
    /** For ChatSetupSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, chatId: String?, auth: ChatAuth?, connectionType: ConnectionType?, events: List<ChatEvent>?) : this(
        chatId.also { ChatSetupSerializer.INSTANCE.requireElements(seen, 15) }!!,
        auth!!,
        connectionType!!,
        events!!,
    )

    /**
     * Entries follow element order: index 2 is connectionType, and index 3 is events, whose list
     * serializer decodes each item as a polymorphic ChatEvent. Indices 0 and 1 hold null. The
     * unchecked cast lets every entry share one array type.
     */
    companion object {
        /** Element serializers by index for ChatSetupSerializer. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(
            null,
            null,
            lazy { ConnectionType.serializer() as KSerializer<Any?> },
            lazy { ListSerializer(ChatEvent.serializer()) as KSerializer<Any?> },
        )

        // Arguments go in element order 0 to 3, matching both the mask bits and the
        // lazySerializers indices.
        @JvmStatic
        @JvmName("writeSelf")
        fun write(self: ChatSetup, output: CompositeEncoder, desc: SerialDescriptor) =
            ChatSetupSerializer.INSTANCE.writeElements(output, desc, self.chatId, self.auth, self.connectionType, self.events)
    }
}
