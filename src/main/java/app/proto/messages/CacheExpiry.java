package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CacheExpiry extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    public static final int EXPIRES_FIELD_NUMBER = 1;
    private boolean expires_ = false;

    public static CacheExpiry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CacheExpiry();
            }
            case NEW_BUILDER: {
                return new CacheExpiryBuilder(CacheExpiry.getDefaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "expires_",
                    "ttl_",
                };
                String info =
                    "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0007" +
                    "\u0002\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CacheExpiry> parser = PARSER;
                if (parser == null) {
                    synchronized (CacheExpiry.class) {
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

    public static final int TTL_FIELD_NUMBER = 2;
    private int ttl_ ;

    private static final CacheExpiry DEFAULT_INSTANCE;
    static {
        CacheExpiry defaultInstance = new CacheExpiry();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CacheExpiry.class, defaultInstance);
    }

    private static volatile Parser<CacheExpiry> PARSER;

}
