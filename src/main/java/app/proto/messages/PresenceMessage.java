package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PresenceMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final PresenceMessage DEFAULT_INSTANCE = new PresenceMessage();

    @Override
    public final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PresenceMessage();
            }
            case NEW_BUILDER: {
                return new PresenceMessageBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "presence_",
                        ChannelInfoEntries.DEFAULT_ENTRY
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PresenceMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PresenceMessage.class) {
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

    public static final int PRESENCE_FIELD_NUMBER = 1;
    private MapFieldLite<
            java.lang.String, SessionInfo> presence_ =
            MapFieldLite.emptyMapField();

    public static PresenceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PresenceMessage> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                PresenceMessage.class, DEFAULT_INSTANCE);
    }
}
