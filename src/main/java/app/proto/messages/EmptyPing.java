/*
 * Protobuf lite message with no fields. Its dynamicMethod hands out new instances, builders
 * started from the default instance, an empty schema description and a parser that is made lazily.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyPing extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser<EmptyPing> PARSER;
    private static final EmptyPing DEFAULT_INSTANCE = new EmptyPing();

    static {
        // Static initializers run in text order, so the field initializer above has already set
        // DEFAULT_INSTANCE and a non-null instance is registered here.
        GeneratedMessageLite.registerDefaultInstance(EmptyPing.class, DEFAULT_INSTANCE);
    }

    public static EmptyPing getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyPing();
            case NEW_BUILDER:
                return new EmptyPingBuilder(EmptyPing.getDefaultInstance());
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER: the recheck inside the lock stops
                // two threads that both saw null from creating two parsers.
                Parser<EmptyPing> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyPing.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser instanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            // The new parser goes both to the local that is returned below and to
                            // the shared field.
                            parser = instanceBasedParser;
                            PARSER = instanceBasedParser;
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
