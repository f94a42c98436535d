package app.proto.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Collections;

import java.util.Map;

public final class ClientEnvelope extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ClientEnvelope DEFAULT_INSTANCE = new ClientEnvelope();

    @Override
    public final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ClientEnvelope();
            }
            case NEW_BUILDER: {
                return new EnvelopeMessageBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "client_",
                        "version_",
                        "expires_",
                        "ttl_",
                        "data_",
                        "subs_",
                        SubscriptionMapEntry.subsEntry,
                        "ping_",
                        "pong_",
                        "session_",
                        "node_",
                };
                java.lang.String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u000b\u0005" +
                                "\n\u00062\u0007\u000b\b\u0007\t\u0208\n\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ClientEnvelope> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientEnvelope.class) {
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

    public static final int CLIENT_FIELD_NUMBER = 1;
    private java.lang.String client_ = "";

    public static final int VERSION_FIELD_NUMBER = 2;
    private java.lang.String version_ = "";

    public static final int EXPIRES_FIELD_NUMBER = 3;
    private boolean expires_;

    public static final int TTL_FIELD_NUMBER = 4;
    private int ttl_;

    public static final int DATA_FIELD_NUMBER = 5;
    private ByteString data_ = ByteString.EMPTY;

    public static final int SUBS_FIELD_NUMBER = 6;
    private MapFieldLite<
            java.lang.String, SubscribeResult> subs_ =
            MapFieldLite.emptyMapField();

    public static final int PING_FIELD_NUMBER = 7;
    private int ping_;

    public static final int PONG_FIELD_NUMBER = 8;
    private boolean pong_;

    public static final int SESSION_FIELD_NUMBER = 9;
    private java.lang.String session_ = "";

    public static final int NODE_FIELD_NUMBER = 10;
    private java.lang.String node_ = "";

    public static ClientEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ClientEnvelope getBlankInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean getExpires() {
        return expires_;
    }

    public final int getPing() {
        return ping_;
    }

    public final boolean getPong() {
        return pong_;
    }

    public final Map<java.lang.String, SubscribeResult> getSubsMap() {
        return Collections.unmodifiableMap(subs_);
    }

    public final int getTtl() {
        return ttl_;
    }

    public final ByteString getData() {
        return data_;
    }

    private static volatile Parser<ClientEnvelope> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                ClientEnvelope.class, DEFAULT_INSTANCE);
    }
}
