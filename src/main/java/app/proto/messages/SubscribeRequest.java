package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SubscribeRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final SubscribeRequest DEFAULT_INSTANCE = new SubscribeRequest();

    @Override
    public final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SubscribeRequest();
            }
            case NEW_BUILDER: {
                return new SubscribeRequestBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "channel_",
                        "token_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SubscribeRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SubscribeRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                com.google.android.material.badge.a_2.j();
                return null;
            }
        }
    }

    public static final int CHANNEL_FIELD_NUMBER = 1;
    private java.lang.String channel_ = "";

    public static final int TOKEN_FIELD_NUMBER = 2;
    private java.lang.String token_ = "";

    public static SubscribeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SubscribeRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                SubscribeRequest.class, DEFAULT_INSTANCE);
    }
}
