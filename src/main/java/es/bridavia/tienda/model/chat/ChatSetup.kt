package es.bridavia.tienda.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Here JSON "type" is the connection type; each event resolves its own "type".
 */
@Serializable
data class ChatSetup(
    @Expose @SerializedName("id") val chatId: String,
    @Expose @SerializedName("auth") val auth: ChatAuth,
    @Expose @SerializedName("type") val connectionType: ConnectionType,
    @Expose @SerializedName("events") val events: List<ChatEvent>,
) : java.io.Serializable
