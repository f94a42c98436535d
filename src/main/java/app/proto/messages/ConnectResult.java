package app.proto.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConnectResult extends
        GeneratedMessageLite<ConnectResult, ConnectResultBuilder> implements
        MessageLiteOrBuilder
{

    public static final int CLIENT_FIELD_NUMBER = 1;
    public static final int DATA_FIELD_NUMBER = 3;
    public static final int EXPIRES_FIELD_NUMBER = 5;
    public static final int NODE_FIELD_NUMBER = 10;
    public static final int PING_FIELD_NUMBER = 7;
    public static final int PONG_FIELD_NUMBER = 8;
    public static final int SESSION_FIELD_NUMBER = 9;
    public static final int SUBS_FIELD_NUMBER = 4;
    public static final int TTL_FIELD_NUMBER = 6;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final ConnectResult DEFAULT_INSTANCE;
    private static volatile Parser<ConnectResult> PARSER;

    static {
        ConnectResult defaultInstance = new ConnectResult ();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConnectResult.class, defaultInstance);
    }

    public static ConnectResult getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object value,
            Object extra)
    {
        Object result;
        Class<ConnectResult> lockClass;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                result = new ConnectResult();
                break;
            case NEW_BUILDER:
                result = new ConnectResultBuilder(DEFAULT_INSTANCE);
                break;
            case BUILD_MESSAGE_INFO:
                // Field names in the order of the encoded schema; the map field is followed by its default entry.
                Object[] fieldNames = new Object[]{"client_", "version_", "data_", "subs_", SubscribeResultEntries.DEFAULT_ENTRY, "expires_", "ttl_", "ping_", "pong_", "session_", "node_"};
                result = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\n\u00042\u0005\u0007\u0006\u000b\u0007\u000b\b\u0007\t\u0208\n\u0208", fieldNames);
                break;
            case GET_DEFAULT_INSTANCE:
                result = DEFAULT_INSTANCE;
                break;
            case GET_PARSER:
                result = PARSER;
                if (result == null) {
                    lockClass = ConnectResult.class;
                    synchronized (lockClass) {
                        result = PARSER;
                        if (result == null) {
                            result = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (Parser<ConnectResult>) result;
                        }
                    }
                }
                break;
            case GET_MEMOIZED_IS_INITIALIZED:
                result = (byte) 1;
                break;
            case SET_MEMOIZED_IS_INITIALIZED:
                result = null;
                break;
            default:
                com.google.android.material.badge.a_2.j();
                result = null;
        }
        return result;
    }

    private MapFieldLite<String, SubscribeResult> subs_ = MapFieldLite.emptyMapField();
    private String client_ = "";
    private String version_ = "";
    private ByteString data_ = ByteString.EMPTY;
    private boolean expires_;
    private int ttl_;
    private int ping_;
    private boolean pong_;
    private String session_ = "";
    private String node_ = "";

}
