/*
 * Builds the chat_message_sent_error event for a chat message that failed to send. It carries the
 * message id, whether an attachment was present and the attachment's file type.
 */
package app.analytics2;

import analytics.NamedProperties;
import chat.ChatIntents;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageSentErrorEvent extends NamedProperties {
    public final String fileType;
    public final boolean hasAttachment;
    public final String messageId;

    /**
     * messageId must be non-null. fileType may be null, for a message without an attachment.
     */
    public ChatMessageSentErrorEvent(String messageId, String fileType, boolean hasAttachment) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        this.messageId = messageId;
        this.hasAttachment = hasAttachment;
        this.fileType = fileType;
    }

    @Override
    public String name() {
        return "chat_message_sent_error";
    }

    @Override
    public Map properties() {
        // The three entries go through ChatIntents.filterNullValues. has_attachment is a boxed
        // primitive, so it is never null.
        return ChatIntents.filterNullValues(kotlin.collections.MapsKt.mapOf(new Pair<>("id", this.messageId), new Pair<>("has_attachment", Boolean.valueOf(this.hasAttachment)), new Pair<>("fileType", this.fileType)));
    }
}
