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
    ) : ChatMessageEventModel {
        /** A sent text with the default status and block position (mask: the defaulted fields, 12 for both). */
        constructor(id: String, text: String, mask: Int) : this(id, text)

        companion object {
            /**
             * The copy the Java callers make: a set bit of mask keeps the field (4 the status, 8
             * isLastInBlock), a clear one takes the value given.
             */
            @JvmStatic
            fun `copy$default`(event: UserTextEventModel, status: UserTextMessageStatus, isLastInBlock: Boolean, mask: Int) =
                event.copy(
                    status = if ((mask and 4) != 0) event.status else status,
                    isLastInBlock = if ((mask and 8) != 0) event.isLastInBlock else isLastInBlock,
                )
        }
    }

    data class UserImageEventModel(
        override val id: String,
        val fileName: String,
        val status: UserMediaMessageStatus
    ) : ChatMessageEventModel {
        /** The upload steps' names: the message's id and the picture's file name. */
        constructor(messageId: String, imageFileName: String, status: UserMediaMessageStatus, @Suppress("UNUSED_PARAMETER") upload: Unit = Unit) :
            this(messageId, imageFileName, status)
    }

    data class UserFileEventModel(
        override val id: String,
        val fileName: String,
        val status: UserMediaMessageStatus,
    ) : ChatMessageEventModel {
        /** The upload steps' name for the message's id. */
        constructor(messageId: String, fileName: String, status: UserMediaMessageStatus, @Suppress("UNUSED_PARAMETER") upload: Unit = Unit) :
            this(messageId, fileName, status)
    }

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
