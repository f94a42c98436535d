package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PresenceRequest extends
        GeneratedMessageLite<PresenceRequest, PresenceRequestBuilder> implements
        MessageLiteOrBuilder
{

    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static final PresenceRequest DEFAULT_INSTANCE;
    private static volatile Parser<PresenceRequest> PARSER;

    static {
        PresenceRequest defaultInstance = new PresenceRequest ();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PresenceRequest.class, defaultInstance);
    }

    public static PresenceRequest getDefaultInstance()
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
        Class<PresenceRequest> lockClass;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                result = new PresenceRequest();
                break;
            case NEW_BUILDER:
                result = new PresenceRequestBuilder(DEFAULT_INSTANCE);
                break;
            case BUILD_MESSAGE_INFO:
                // Field names in the order of the encoded schema.
                Object[] fieldNames = new Object[]{"channel_"};
                result = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", fieldNames);
                break;
            case GET_DEFAULT_INSTANCE:
                result = DEFAULT_INSTANCE;
                break;
            case GET_PARSER:
                result = PARSER;
                if (result == null) {
                    lockClass = PresenceRequest.class;
                    synchronized (lockClass) {
                        result = PARSER;
                        if (result == null) {
                            result = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (Parser<PresenceRequest>) result;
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

    private String channel_ = "";

}
