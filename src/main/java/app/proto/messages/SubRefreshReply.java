package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SubRefreshReply extends GeneratedMessageLite<SubRefreshReply, ExpirationBuilder> implements MessageLiteOrBuilder {
    public static final int EXPIRES_FIELD_NUMBER = 1;
    private static final SubRefreshReply DEFAULT_INSTANCE;
    private static volatile Parser<SubRefreshReply> PARSER = null;
    public static final int TTL_FIELD_NUMBER = 2;
    private boolean expires_;
    private int ttl_;

    static {
        SubRefreshReply ref = new SubRefreshReply();
        DEFAULT_INSTANCE = ref;
            GeneratedMessageLite.registerDefaultInstance(SubRefreshReply.class, ref);
    }

    public static SubRefreshReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SubRefreshReply();
            case NEW_BUILDER:
                return new ExpirationBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u000b", new Object[]{"expires_", "ttl_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SubRefreshReply> parser = PARSER;
                if (parser == null) {
                    synchronized (SubRefreshReply.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                com.google.android.material.badge.a_2.j();
                return null;
        }
    }
}
