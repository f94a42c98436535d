/*
 * Builder for ErrorReply; ErrorReply's dynamicMethod creates one from its default instance and
 * adds no setters of its own.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ErrorBuilder extends GeneratedMessageLite.Builder<ErrorReply, ErrorBuilder> implements MessageLiteOrBuilder {
    public ErrorBuilder(ErrorReply defaultInstance) {
        super(defaultInstance);
    }
}
