package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChannelInfo extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private String channel_ = "";

    public static ChannelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChannelInfo();
            }
            case NEW_BUILDER: {
                return new ChannelInfoBuilder(ChannelInfo.getDefaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "channel_",
                };
                String info =
                    "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ChannelInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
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

    private static final ChannelInfo DEFAULT_INSTANCE;
    static {
        ChannelInfo defaultInstance = new ChannelInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ChannelInfo.class, defaultInstance);
    }

    private static volatile Parser<ChannelInfo> PARSER;

}
