package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StatsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final StatsMessage DEFAULT_INSTANCE = new StatsMessage();

    @Override
    public final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StatsMessage();
            }
            case NEW_BUILDER: {
                return new StatsMessageBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "numClients_",
                        "numUsers_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<StatsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StatsMessage.class) {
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

    public static final int NUM_CLIENTS_FIELD_NUMBER = 1;
    private int numClients_;

    public static final int NUM_USERS_FIELD_NUMBER = 2;
    private int numUsers_;

    public static StatsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<StatsMessage> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                StatsMessage.class, DEFAULT_INSTANCE);
    }
}
