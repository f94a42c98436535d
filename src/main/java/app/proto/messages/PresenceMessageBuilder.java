package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * DataMessage's NEW_BUILDER returns this, seeded with DataMessage's default instance.
 */
public final class PresenceMessageBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public PresenceMessageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
