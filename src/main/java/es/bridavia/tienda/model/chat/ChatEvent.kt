/*
 * Models the chat event stream as a sealed family of immutable events, each with a string id and,
 * in all but ChatReleasedEvent, a typed payload, and ties each subclass to its own serializer
 * object. Decoding goes through each subclass's secondary constructor. That constructor takes a
 * bit mask of the elements read plus nullable values, checks the mask, then asserts the values
 * non-null. Encoding goes through the companion's static writeSelf, which passes the properties to
 * writeElements in declaration order. The same fields also carry Gson annotations, so both
 * libraries can map them.
 */
package es.bridavia.tienda.model.chat

import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * In polymorphic JSON, the value under the key type decides which subclass an object decodes to.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed class ChatEvent : java.io.Serializable {

    /**
     * In the secondary constructor the mask check runs inside also on id, so it happens before
     * either !! is evaluated. Mask 3 is bits 0 and 1, so id (bit 0) and payload (bit 1) are both
     * required; a seen of 1, with payload never read, does not cover it.
     */
    @Serializable(with = QueueUpdatedEventSerializer::class)
    data class QueueEvent(
        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("payload") val payload: QueueUpdatedPayload
    ) : ChatEvent() {
        /** For QueueUpdatedEventSerializer: seen has bit i set for each element i read; every key is required. */
        constructor(seen: Int, id: String?, payload: QueueUpdatedPayload?) : this(
            id.also { QueueUpdatedEventSerializer.INSTANCE.requireElements(seen, 3) }!!,
            payload!!,
        )

        companion object {
            // JvmStatic with this JvmName gives Java a static writeSelf that needs no companion
            // instance; the order id then payload must match element indices 0 and 1.
            @JvmStatic
            @JvmName("writeSelf")
            fun write(self: ChatEvent.QueueEvent, output: CompositeEncoder, desc: SerialDescriptor) =
                QueueUpdatedEventSerializer.INSTANCE.writeElements(output, desc, self.id, self.payload)
        }
    }

    /**
     * Decoded with the same mask 3 as QueueEvent, so id and payload must both be read.
     */
    @Serializable(with = AgentAssignedMessageEventSerializer::class)
    data class AgentAssignedMessageEvent(
        @Expose @SerializedName("id") val id: String,
        @SerializedName("payload") val payload: AgentAssignedPayload
    ) : ChatEvent() {
        /** For AgentAssignedMessageEventSerializer: seen has bit i set for each element i read; every key is required. */
        constructor(seen: Int, id: String?, payload: AgentAssignedPayload?) : this(
            id.also { AgentAssignedMessageEventSerializer.INSTANCE.requireElements(seen, 3) }!!,
            payload!!,
        )

        companion object {
            @JvmStatic
            @JvmName("writeSelf")
            fun write(self: ChatEvent.AgentAssignedMessageEvent, output: CompositeEncoder, desc: SerialDescriptor) =
                AgentAssignedMessageEventSerializer.INSTANCE.writeElements(output, desc, self.id, self.payload)
        }
    }

    /**
     * The payload's own connection type may be null, but mask 3 still requires the payload element
     * itself to be present.
     */
    @Serializable(with = ChatUpdatedEventSerializer::class)
    data class ChatUpdatedEvent(
        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("payload") val payload: ChatUpdatedPayload
    ) : ChatEvent() {
        /** For ChatUpdatedEventSerializer: seen has bit i set for each element i read; every key is required. */
        constructor(seen: Int, id: String?, payload: ChatUpdatedPayload?) : this(
            id.also { ChatUpdatedEventSerializer.INSTANCE.requireElements(seen, 3) }!!,
            payload!!,
        )

        companion object {
            @JvmStatic
            @JvmName("writeSelf")
            fun write(self: ChatEvent.ChatUpdatedEvent, output: CompositeEncoder, desc: SerialDescriptor) =
                ChatUpdatedEventSerializer.INSTANCE.writeElements(output, desc, self.id, self.payload)
        }
    }

    /**
     * This is the only event without a payload, so its mask is 1, bit 0 alone for id, and
     * writeSelf passes only id.
     */
    @Serializable(with = ChatReleasedEventSerializer::class)
    data class ChatReleasedEvent(
        @Expose @SerializedName("id") val id: String
    ) : ChatEvent() {
        /** For ChatReleasedEventSerializer: seen has bit i set for each element i read; every key is required. */
        constructor(seen: Int, id: String?) : this(
            id.also { ChatReleasedEventSerializer.INSTANCE.requireElements(seen, 1) }!!,
        )

        companion object {
            @JvmStatic
            @JvmName("writeSelf")
            fun write(self: ChatEvent.ChatReleasedEvent, output: CompositeEncoder, desc: SerialDescriptor) =
                ChatReleasedEventSerializer.INSTANCE.writeElements(output, desc, self.id)
        }
    }

    /**
     * Same two-element shape, carrying an AgentMessagePayload.
     */
    @Serializable(with = AgentMessageEventSerializer::class)
    data class AgentMessageEvent(
        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("payload") val payload: AgentMessagePayload
    ) : ChatEvent() {
        /** For AgentMessageEventSerializer: seen has bit i set for each element i read; every key is required. */
        constructor(seen: Int, id: String?, payload: AgentMessagePayload?) : this(
            id.also { AgentMessageEventSerializer.INSTANCE.requireElements(seen, 3) }!!,
            payload!!,
        )

        companion object {
            @JvmStatic
            @JvmName("writeSelf")
            fun write(self: ChatEvent.AgentMessageEvent, output: CompositeEncoder, desc: SerialDescriptor) =
                AgentMessageEventSerializer.INSTANCE.writeElements(output, desc, self.id, self.payload)
        }
    }

    /**
     * Same two-element shape, carrying a UserMessagePayload whose content is itself polymorphic.
     */
    @Serializable(with = UserMessageEventSerializer::class)
    data class UserMessageEvent(
        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("payload") val payload: UserMessagePayload
    ) : ChatEvent() {
        /** For UserMessageEventSerializer: seen has bit i set for each element i read; every key is required. */
        constructor(seen: Int, id: String?, payload: UserMessagePayload?) : this(
            id.also { UserMessageEventSerializer.INSTANCE.requireElements(seen, 3) }!!,
            payload!!,
        )

        companion object {
            @JvmStatic
            @JvmName("writeSelf")
            fun write(self: ChatEvent.UserMessageEvent, output: CompositeEncoder, desc: SerialDescriptor) =
                UserMessageEventSerializer.INSTANCE.writeElements(output, desc, self.id, self.payload)
        }
    }

    companion object {
        /** The sealed serializer, held lazily for the Java companion ChatEventCompanion. */
        @JvmField
        val serializerLazy: Lazy<KSerializer<ChatEvent>> = lazy { serializer() }
    }
}
