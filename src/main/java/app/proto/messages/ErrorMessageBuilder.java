/*
 * Lite message builder that adds no fields or setters; its constructor passes the given message
 * instance straight to GeneratedMessageLite.Builder.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ErrorMessageBuilder extends GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public ErrorMessageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
