package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StreamOffset extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final StreamOffset DEFAULT_INSTANCE = new StreamOffset();

    @Override
    public final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StreamOffset();
            }
            case NEW_BUILDER: {
                return new OffsetMessageBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "offset_",
                        "epoch_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<StreamOffset> parser = PARSER;
                if (parser == null) {
                    synchronized (StreamOffset.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    public static final int OFFSET_FIELD_NUMBER = 1;
    private long offset_;

    public static final int EPOCH_FIELD_NUMBER = 2;
    private java.lang.String epoch_ = "";

    public static StreamOffset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<StreamOffset> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                StreamOffset.class, DEFAULT_INSTANCE);
    }
}
