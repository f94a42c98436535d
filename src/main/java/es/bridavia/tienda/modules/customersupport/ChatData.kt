package es.bridavia.tienda.modules.customersupport

import es.bridavia.tienda.model.chat.ChatAuth
import java.io.Serializable

/**
 * Holds the chatId and the auth value of a chat.
 */
data class ChatData(
    val chatId: String,
    val auth: ChatAuth
) : Serializable
