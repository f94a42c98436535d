/*
 * Builder for PublishResult, a message with no fields; PublishResult's dynamicMethod creates one
 * from its default instance on request.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyMessageBuilder extends GeneratedMessageLite.Builder<PublishResult, EmptyMessageBuilder> implements MessageLiteOrBuilder {
    public EmptyMessageBuilder(PublishResult defaultInstance) {
        super(defaultInstance);
    }
}
