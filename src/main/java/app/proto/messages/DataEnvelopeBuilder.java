/*
 * Builder that DataEnvelope's NEW_BUILDER case makes from its default instance; it adds nothing to
 * the protobuf lite builder.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DataEnvelopeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public DataEnvelopeBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
