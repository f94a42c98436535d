package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Command extends
        GeneratedMessageLite<Command, QueryBuilder> implements
        MessageLiteOrBuilder
{

    public static final int CONNECT_FIELD_NUMBER = 4;
    public static final int HISTORY_FIELD_NUMBER = 10;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int PING_FIELD_NUMBER = 11;
    public static final int PRESENCE_FIELD_NUMBER = 8;
    public static final int PRESENCE_STATS_FIELD_NUMBER = 9;
    public static final int PUBLISH_FIELD_NUMBER = 7;
    public static final int REFRESH_FIELD_NUMBER = 14;
    public static final int RPC_FIELD_NUMBER = 13;
    public static final int SEND_FIELD_NUMBER = 12;
    public static final int SUBSCRIBE_FIELD_NUMBER = 5;
    public static final int SUB_REFRESH_FIELD_NUMBER = 15;
    public static final int UNSUBSCRIBE_FIELD_NUMBER = 6;
    private static final Command DEFAULT_INSTANCE;
    private static volatile Parser<Command> PARSER;

    static {
        Command defaultInstance = new Command ();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Command.class, defaultInstance);
    }

    public static void setConnect(
            Command command, ConnectRequest value)
    {
        value.getClass();
        command.connect_ = value;
    }

    public static Command getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static QueryBuilder newBuilder()
    {
        return (QueryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setId(
            Command command, int value)
    {
        command.id_ = value;
    }

    public static void setSubscribe(
            Command command, SubscribeRequest2 value)
    {
        value.getClass();
        command.subscribe_ = value;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object value,
            Object extra)
    {
        Object result;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                result = new Command();
                break;
            case NEW_BUILDER:
                result = new QueryBuilder(DEFAULT_INSTANCE);
                break;
            case BUILD_MESSAGE_INFO:
                // Field names in the order of the encoded schema.
                Object[] fieldNames = new Object[]{"id_", "connect_", "subscribe_", "unsubscribe_", "publish_", "presence_", "presenceStats_", "history_", "ping_", "send_", "rpc_", "refresh_", "subRefresh_"};
                result = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\u000f\r\u0000\u0000\u0000\u0001\u000b\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t\u000b\t\f\t\r\t\u000e\t\u000f\t", fieldNames);
                break;
            case GET_DEFAULT_INSTANCE:
                result = DEFAULT_INSTANCE;
                break;
            case GET_PARSER:
                result = PARSER;
                if (result == null) {
                    Class<Command> lockClass = Command.class;
                    synchronized (lockClass) {
                        result = PARSER;
                        if (result == null) {
                            result = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (Parser<Command>) result;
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

    public final int getId()
    {
        return this.id_;
    }

    private int id_;
    private ConnectRequest connect_;
    private SubscribeRequest2 subscribe_;
    private ChannelInfo unsubscribe_;
    private PublishRequest publish_;
    private PresenceRequest presence_;
    private TotalHistoryRequest history_;
    private ChannelMessage presenceStats_;
    private EmptyAck ping_;
    private DataMessage send_;
    private RpcRequest rpc_;
    private RefreshRequest refresh_;
    private SubscribeRequest subRefresh_;

}
