/*
 * Builder that ChannelMessage's NEW_BUILDER case returns, started from ChannelMessage's default
 * instance; it adds no setters of its own.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ChannelMessageBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public ChannelMessageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
