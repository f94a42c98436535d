/*
 * Builder that SubscribeRequest's NEW_BUILDER case returns, started from SubscribeRequest's
 * default instance; it adds no setters of its own.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SubscribeRequestBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public SubscribeRequestBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
