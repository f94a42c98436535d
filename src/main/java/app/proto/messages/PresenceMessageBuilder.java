package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * DataMessage's and PresenceMessage's NEW_BUILDER return this, each seeded with its own default
 * instance.
 */
public final class PresenceMessageBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public PresenceMessageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
