package es.bridavia.tienda.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class ChatEvent : java.io.Serializable {

    @Serializable
    data class QueueEvent(
        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("payload") val payload: QueueUpdatedPayload
    ) : ChatEvent()

    @Serializable
    data class AgentAssignedMessageEvent(
        @Expose @SerializedName("id") val id: String,
        @SerializedName("payload") val payload: AgentAssignedPayload
    ) : ChatEvent()

    @Serializable
    data class ChatUpdatedEvent(
        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("payload") val payload: ChatUpdatedPayload
    ) : ChatEvent()

    /**
     * Carries only an id; this event has no payload.
     */
    @Serializable
    data class ChatReleasedEvent(
        @Expose @SerializedName("id") val id: String
    ) : ChatEvent()

    @Serializable
    data class AgentMessageEvent(
        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("payload") val payload: AgentMessagePayload
    ) : ChatEvent()

    @Serializable
    data class UserMessageEvent(
        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("payload") val payload: UserMessagePayload
    ) : ChatEvent()
}
