/*
 * Builder that StreamOffset's NEW_BUILDER case returns, started from StreamOffset's default
 * instance; it adds no setters of its own.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OffsetMessageBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public OffsetMessageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
