/*
 * Protobuf lite message with no fields. The runtime calls dynamicMethod to get new instances,
 * builders, the schema info and the parser, and each of these comes from one default instance that
 * is registered when the class loads.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyAck extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    public static EmptyAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyAck();
            }
            case NEW_BUILDER: {
                return new EmptyAckBuilder(EmptyAck.getDefaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                // No field names are listed, since the message declares no fields.
                Object[] objects = null;
                String info =
                    "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // The parser is made lazily: a volatile read, then a recheck under the class lock, so
            // concurrent first calls create and publish only one parser.
            case GET_PARSER: {
                Parser<EmptyAck> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyAck.class) {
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
            // Reports the message as initialized on every call, so the memo setter below has
            // nothing to store and returns null.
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


    private static final EmptyAck DEFAULT_INSTANCE;
    static {
        EmptyAck defaultInstance = new EmptyAck();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering the default instance lets the protobuf runtime look it up by class when it
        // parses or builds this type.
        GeneratedMessageLite.registerDefaultInstance(
                EmptyAck.class, defaultInstance);
    }

    private static volatile Parser<EmptyAck> PARSER;

}
