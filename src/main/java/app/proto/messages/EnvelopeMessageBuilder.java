/*
 * Builder that ClientEnvelope's NEW_BUILDER case returns, started from ClientEnvelope's default
 * instance; it adds no setters of its own.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EnvelopeMessageBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public EnvelopeMessageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
