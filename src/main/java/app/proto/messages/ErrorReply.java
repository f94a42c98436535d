package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 *
 * Error represents an error.
 */
public final class ErrorReply extends GeneratedMessageLite<ErrorReply, ErrorBuilder> implements MessageLiteOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final ErrorReply DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<ErrorReply> PARSER;
    public static final int TEMPORARY_FIELD_NUMBER = 3;
    private int code_;
    private String message_ = "";
    private boolean temporary_;

    static {
        ErrorReply errorReply = new ErrorReply();
        DEFAULT_INSTANCE = errorReply;
        GeneratedMessageLite.registerDefaultInstance(ErrorReply.class, errorReply);
    }

    public static ErrorReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ErrorReply defaultInstance() {
        return getDefaultInstance();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorReply();
            case NEW_BUILDER:
                return new ErrorBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u0208\u0003\u0007", new Object[]{"code_", "message_", "temporary_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ErrorReply> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorReply.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                com.google.android.material.badge.a_2.j();
                return null;
        }
    }

    public final int getCode() {
        return this.code_;
    }

    public final String getMessage() {
        return this.message_;
    }

    public final boolean isTemporary() {
        return this.temporary_;
    }
}
