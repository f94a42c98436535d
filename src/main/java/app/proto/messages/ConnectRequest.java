package app.proto.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConnectRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ConnectRequest DEFAULT_INSTANCE = new ConnectRequest();

    @Override
    public final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ConnectRequest();
            }
            case NEW_BUILDER: {
                return new ConnectRequestBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "token_",
                        "data_",
                        "subs_",
                        SubscribeRequestEntries.DEFAULT_ENTRY,
                        "name_",
                        "version_",
                };
                java.lang.String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0001\u0000\u0000\u0001\u0208\u0002\n\u00032\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ConnectRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectRequest.class) {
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

    public static final int TOKEN_FIELD_NUMBER = 1;
    private java.lang.String token_ = "";

    public static final int DATA_FIELD_NUMBER = 2;
    private ByteString data_ = ByteString.EMPTY;

    public static final int SUBS_FIELD_NUMBER = 3;
    private MapFieldLite<
            java.lang.String, SubscribeRequest2> subs_ =
            MapFieldLite.emptyMapField();

    public static final int NAME_FIELD_NUMBER = 4;
    private java.lang.String name_ = "";

    public static final int VERSION_FIELD_NUMBER = 5;
    private java.lang.String version_ = "";

    public static ConnectRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setToken(ConnectRequest message, java.lang.String token) {
        // rejects a null token
        token.getClass();
        message.token_ = token;
    }

    // copies the map on first write so the shared default stays untouched
    public static MapFieldLite<java.lang.String, SubscribeRequest2> mutableSubs(ConnectRequest message) {
        if (!message.subs_.isMutable()) {
            message.subs_ = message.subs_.mutableCopy();
        }
        return message.subs_;
    }

    public static void setNameToJava(ConnectRequest message) {
        message.name_ = "java";
    }

    private static volatile Parser<ConnectRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                ConnectRequest.class, DEFAULT_INSTANCE);
    }

    public static ConnectRequestBuilder newBuilder() {
        return (ConnectRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
