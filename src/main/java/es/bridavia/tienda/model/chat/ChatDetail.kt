package es.bridavia.tienda.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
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
    /**
     * Same layout as the generated data class string, with every event printed in full.
     */
    override fun toString(): String {
        return "ChatDetail(chatId=$chatId, conversationStatus=$conversationStatus, connectionType=$connectionType, events=$events)"
    }

    /**
     * Keeps id, status and type, swapping in the given events; the argument must be an ArrayList.
     */
    fun withEvents(events: ArrayList<ChatEvent>): ChatDetail =
        ChatDetail(chatId, conversationStatus, connectionType, events)
}
