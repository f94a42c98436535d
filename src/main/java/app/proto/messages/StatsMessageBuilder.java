/*
 * Builder that StatsMessage's NEW_BUILDER case returns, started from StatsMessage's default
 * instance; it adds no setters of its own.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StatsMessageBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public StatsMessageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
