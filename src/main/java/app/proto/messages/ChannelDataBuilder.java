/*
 * Builder for PublishRequest; PublishRequest's dynamicMethod returns one seeded with its default
 * instance when asked for a new builder.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ChannelDataBuilder extends GeneratedMessageLite.Builder<PublishRequest, ChannelDataBuilder> implements MessageLiteOrBuilder {
    public ChannelDataBuilder(PublishRequest defaultInstance) {
        super(defaultInstance);
    }
}
