package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 *
 * Empty PublishResult payload.
 */
public final class PublishResult extends GeneratedMessageLite<PublishResult, EmptyMessageBuilder> implements MessageLiteOrBuilder {
    private static final PublishResult DEFAULT_INSTANCE;
    private static volatile Parser<PublishResult> PARSER;

    static {
        PublishResult publishResult = new PublishResult();
        DEFAULT_INSTANCE = publishResult;
        GeneratedMessageLite.registerDefaultInstance(PublishResult.class, publishResult);
    }

    public static PublishResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PublishResult();
            case NEW_BUILDER:
                return new EmptyMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PublishResult> parser = PARSER;
                if (parser == null) {
                    synchronized (PublishResult.class) {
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
}
