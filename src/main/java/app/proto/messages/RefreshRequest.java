package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RefreshRequest extends
        GeneratedMessageLite<RefreshRequest, PendingMessageBuilderAlt> implements
        MessageLiteOrBuilder
{

    public static final int TOKEN_FIELD_NUMBER = 1;
    private static final RefreshRequest DEFAULT_INSTANCE;
    private static volatile Parser<RefreshRequest> PARSER;

    static {
        RefreshRequest defaultInstance = new RefreshRequest ();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RefreshRequest.class, defaultInstance);
    }

    public static RefreshRequest getDefaultInstance()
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
        Class<RefreshRequest> lockClass;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                result = new RefreshRequest();
                break;
            case NEW_BUILDER:
                result = new PendingMessageBuilderAlt(DEFAULT_INSTANCE);
                break;
            case BUILD_MESSAGE_INFO:
                // Field names in the order of the encoded schema.
                Object[] fieldNames = new Object[]{"token_"};
                result = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", fieldNames);
                break;
            case GET_DEFAULT_INSTANCE:
                result = DEFAULT_INSTANCE;
                break;
            case GET_PARSER:
                result = PARSER;
                if (result == null) {
                    lockClass = RefreshRequest.class;
                    synchronized (lockClass) {
                        result = PARSER;
                        if (result == null) {
                            result = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (Parser<RefreshRequest>) result;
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

    private String token_ = "";

}
