package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChannelMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ChannelMessage DEFAULT_INSTANCE = new ChannelMessage();

    @Override
    public final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChannelMessage();
            }
            case NEW_BUILDER: {
                return new ChannelMessageBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "channel_",
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ChannelMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelMessage.class) {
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

    public static ChannelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ChannelMessage> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                ChannelMessage.class, DEFAULT_INSTANCE);
    }
}
