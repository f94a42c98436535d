package es.bridavia.tienda.modules.customersupport

import java.io.Serializable

/**
 * Possible configurations when opening a customer support chat.
 */
sealed interface ChatConfig : Serializable {

    /**
     * The default configuration when opening a chat.
     *
     * @property orderId optional order id for the chat
     * @property initialMessage optional initial message for the chat
     */
    data class Default private constructor(
        val orderId: Int?,
        val initialMessage: String?
    ) : ChatConfig {

        /**
         * This is the public constructor and takes initialMessage first. It only reorders the
         * arguments into the private primary constructor, so positional callers must follow this
         * order.
         */
        constructor(initialMessage: String?, orderId: Int?) : this(orderId, initialMessage)
    }

    /**
     * Configuration to recover a chat that was already opened. It requires the chatId and the auth params.
     *
     * @property chatId unique chat Id
     * @property authType unique chat authType
     * @property token unique chat token
     */
    data class RecoverChat(
        val chatId: String,
        val authType: String,
        val token: String
    ) : ChatConfig
}
