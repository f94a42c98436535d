package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;

public final class Reply extends
        GeneratedMessageLite<Reply, ReplyBuilder> implements
        MessageLiteOrBuilder
{

    public static final int CONNECT_FIELD_NUMBER = 5;
    public static final int ERROR_FIELD_NUMBER = 2;
    public static final int HISTORY_FIELD_NUMBER = 11;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int PING_FIELD_NUMBER = 12;
    public static final int PRESENCE_FIELD_NUMBER = 9;
    public static final int PRESENCE_STATS_FIELD_NUMBER = 10;
    public static final int PUBLISH_FIELD_NUMBER = 8;
    public static final int PUSH_FIELD_NUMBER = 4;
    public static final int REFRESH_FIELD_NUMBER = 14;
    public static final int RPC_FIELD_NUMBER = 13;
    public static final int SUBSCRIBE_FIELD_NUMBER = 6;
    public static final int SUB_REFRESH_FIELD_NUMBER = 15;
    public static final int UNSUBSCRIBE_FIELD_NUMBER = 7;
    private static final Reply DEFAULT_INSTANCE;
    private static volatile Parser<Reply> PARSER;

    static {
        Reply defaultInstance = new Reply ();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Reply.class, defaultInstance);
    }

    public static Reply parseDelimitedFrom(
            ByteArrayInputStream stream)
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Reply getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public final ClientEnvelope getConnect()
    {
        ClientEnvelope clientEnvelope;
        clientEnvelope = this.connect_ == null ? ClientEnvelope.getBlankInstance() : this.connect_;
        return clientEnvelope;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object value,
            Object extra)
    {
        Object result;
        Class<Reply> lockClass;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                result = new Reply();
                break;
            case NEW_BUILDER:
                result = new ReplyBuilder(DEFAULT_INSTANCE);
                break;
            case BUILD_MESSAGE_INFO:
                // Field names in the order of the encoded schema.
                Object[] fieldNames = new Object[]{"id_", "error_", "push_", "connect_", "subscribe_", "unsubscribe_", "publish_", "presence_", "presenceStats_", "history_", "ping_", "rpc_", "refresh_", "subRefresh_"};
                result = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000e\u0000\u0000\u0001\u000f\u000e\u0000\u0000\u0000\u0001\u000b\u0002\t\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t\u000b\t\f\t\r\t\u000e\t\u000f\t", fieldNames);
                break;
            case GET_DEFAULT_INSTANCE:
                result = DEFAULT_INSTANCE;
                break;
            case GET_PARSER:
                result = PARSER;
                if (result == null) {
                    lockClass = Reply.class;
                    synchronized (lockClass) {
                        result = PARSER;
                        if (result == null) {
                            result = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (Parser<Reply>) result;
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

    public final ErrorReply getError()
    {
        ErrorReply errorReply;
        errorReply = this.error_ == null ? ErrorReply.getBlankInstance() : this.error_;
        return errorReply;
    }

    public final int getId()
    {
        return this.id_;
    }

    public final PushMessage getPush()
    {
        PushMessage pushMessage;
        pushMessage = this.push_ == null ? PushMessage.getBlankInstance() : this.push_;
        return pushMessage;
    }

    public final SubscribeResult getSubscribe()
    {
        SubscribeResult subscribeResult;
        subscribeResult = this.subscribe_ == null ? SubscribeResult.getBlankInstance() : this.subscribe_;
        return subscribeResult;
    }

    public final boolean hasPush()
    {
        boolean present = (this.push_ != null);
        return present;
    }

    private int id_;
    private ErrorReply error_;
    private PushMessage push_;
    private ClientEnvelope connect_;
    private SubscribeResult subscribe_;
    private EmptyPing unsubscribe_;
    private PublishResult publish_;
    private PresenceMessage presence_;
    private StatsMessage presenceStats_;
    private HistoryResult history_;
    private Ping ping_;
    private DataEnvelope rpc_;
    private RefreshResult refresh_;
    private SubRefreshReply subRefresh_;

}
