package es.bridavia.tienda.model.customersupport

import java.util.UUID

sealed interface ChatMessageEventModel : ChatEventModel {

    /**
     * Defaults are not sendable and displayable; none of the types below override them.
     */
    val isSendable: Boolean
        get() = false
    val isDisplayable: Boolean
        get() = true

    data class QueueEventModel(
        override val id: String,
        val queuePosition: Int
    ) : ChatMessageEventModel

    data class AgentAssignedEventModel(
        override val id: String,
        val agentName: String
    ) : ChatMessageEventModel

    data class AgentTextEventModel(
        override val id: String,
        val agentName: String,
        val text: String,
        val isFirstInBlock: Boolean,
        val isLastInBlock: Boolean
    ) : ChatMessageEventModel

    data class AgentFileEventModel(
        override val id: String,
        val fileName: String,
        val url: String
    ) : ChatMessageEventModel

    data class AgentImageEventModel(
        override val id: String,
        val fileName: String,
        val url: String
    ) : ChatMessageEventModel

    /**
     * Without explicit values, a user text counts as SENT and as closing its block.
     */
    data class UserTextEventModel(
        override val id: String,
        val text: String,
        val status: UserTextMessageStatus = UserTextMessageStatus.SENT,
        val isLastInBlock: Boolean = true
    ) : ChatMessageEventModel

    data class UserImageEventModel(
        override val id: String,
        val fileName: String,
        val status: UserMediaMessageStatus
    ) : ChatMessageEventModel

    data class UserFileEventModel(
        override val id: String,
        val fileName: String,
        val status: UserMediaMessageStatus,
    ) : ChatMessageEventModel

    data class ChatReleasedEventModel(
        override val id: String
    ) : ChatMessageEventModel

    /**
     * The UUID is drawn once, when the object is first initialised, so id stays fixed within a run
     * but changes between launches.
     */
    data object PrivacyPolicyEventModel : ChatMessageEventModel {
        private val uuid = UUID.randomUUID().toString()
        override val id = uuid
    }

}
