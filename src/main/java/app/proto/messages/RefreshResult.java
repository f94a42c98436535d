package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RefreshResult extends
        GeneratedMessageLite<RefreshResult, RefreshResultBuilder> implements
        MessageLiteOrBuilder
{

    public static final int CLIENT_FIELD_NUMBER = 1;
    public static final int EXPIRES_FIELD_NUMBER = 3;
    public static final int TTL_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final RefreshResult DEFAULT_INSTANCE;
    private static volatile Parser<RefreshResult> PARSER;

    static {
        RefreshResult defaultInstance = new RefreshResult ();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RefreshResult.class, defaultInstance);
    }

    public static RefreshResult getDefaultInstance()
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
        Class<RefreshResult> lockClass;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                result = new RefreshResult();
                break;
            case NEW_BUILDER:
                result = new RefreshResultBuilder(DEFAULT_INSTANCE);
                break;
            case BUILD_MESSAGE_INFO:
                // Field names in the order of the encoded schema.
                Object[] fieldNames = new Object[]{"client_", "version_", "expires_", "ttl_"};
                result = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\u000b", fieldNames);
                break;
            case GET_DEFAULT_INSTANCE:
                result = DEFAULT_INSTANCE;
                break;
            case GET_PARSER:
                result = PARSER;
                if (result == null) {
                    lockClass = RefreshResult.class;
                    synchronized (lockClass) {
                        result = PARSER;
                        if (result == null) {
                            result = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (Parser<RefreshResult>) result;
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

    private String client_ = "";
    private String version_ = "";
    private boolean expires_;
    private int ttl_;

}
