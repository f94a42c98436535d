/*
 * Holds one chat conversation: its id, status, connection type and list of events.
 * ChatDetailSerializer reads a ChatDetail by calling the secondary constructor with a bitmask of
 * the elements it saw. That constructor checks the mask against 15, binary 1111, one bit for each
 * of the four elements, so a missing key fails before any value is unwrapped. The serializer
 * writes a ChatDetail through the companion's write, and the companion's serializers array gives
 * it the element serializers.
 */
package es.bridavia.tienda.model.chat

import app.chat.serializers.ChatDetailSerializer
import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.builtins.ListSerializer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The annotation names ChatDetailSerializer, so the layout of the elements is set by that
 * serializer's indices and not by the field order alone.
 */
@kotlinx.serialization.Serializable(with = ChatDetailSerializer::class)
data class ChatDetail(
    @Expose
    @SerializedName("id")
    val chatId: String,
    @Expose
    @SerializedName("status")
    val conversationStatus: ConversationStatus,
    @Expose
    @SerializedName("type")
    val connectionType: ConnectionType,
    @Expose
    @SerializedName("events")
    val events: List<ChatEvent>
) : Serializable {
    override fun toString(): String {
        return "ChatDetail(chatId=$chatId, conversationStatus=$conversationStatus, connectionType=$connectionType, events=$events)"
    }

    /**
     * Keeps the id, status and type and swaps in the given events. The list is stored as passed,
     * so later changes to it show in the result.
     */
    fun withEvents(events: ArrayList<ChatEvent>): ChatDetail =
        ChatDetail(chatId, conversationStatus, connectionType, events)

    /** For ChatDetailSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, chatId: String?, conversationStatus: ConversationStatus?, connectionType: ConnectionType?, events: List<ChatEvent>?) : this(
        chatId.also { ChatDetailSerializer.INSTANCE.requireElements(seen, 15) }!!,
        conversationStatus!!,
        connectionType!!,
        events!!,
    )

    /**
     * The array index matches the element order. Index 0, the string id, has no entry here, while
     * indices 1 to 3 cover status, type and the event list. Each entry is lazy, so it is built on
     * first use.
     */
    companion object {
        /** Element serializers by index for ChatDetailSerializer. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val serializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(
            null,
            lazy { ConversationStatus.serializer() as KSerializer<Any?> },
            lazy { ConnectionType.serializer() as KSerializer<Any?> },
            lazy { ListSerializer(ChatEvent.serializer()) as KSerializer<Any?> },
        )

        // Passes the four properties in element order, id, status, type and events, to match the
        // serializer's indices.
        @JvmStatic
        @JvmName("writeSelf")
        fun write(self: ChatDetail, output: CompositeEncoder, desc: SerialDescriptor) =
            ChatDetailSerializer.INSTANCE.writeElements(output, desc, self.chatId, self.conversationStatus, self.connectionType, self.events)
    }
}
