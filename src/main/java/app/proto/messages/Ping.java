package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Ping extends
        GeneratedMessageLite<Ping, PendingMessageBuilder> implements
        MessageLiteOrBuilder
{

    private static final Ping DEFAULT_INSTANCE;
    private static volatile Parser<Ping> PARSER;

    static {
        Ping defaultInstance = new Ping ();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Ping.class, defaultInstance);
    }

    public static Ping getDefaultInstance()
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
        Class<Ping> lockClass;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                result = new Ping();
                break;
            case NEW_BUILDER:
                result = new PendingMessageBuilder(DEFAULT_INSTANCE);
                break;
            case BUILD_MESSAGE_INFO:
                // A message without fields.
                result = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                break;
            case GET_DEFAULT_INSTANCE:
                result = DEFAULT_INSTANCE;
                break;
            case GET_PARSER:
                result = PARSER;
                if (result == null) {
                    lockClass = Ping.class;
                    synchronized (lockClass) {
                        result = PARSER;
                        if (result == null) {
                            result = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (Parser<Ping>) result;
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

}
