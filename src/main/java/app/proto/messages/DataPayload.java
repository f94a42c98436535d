package app.proto.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DataPayload extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 1;
    private ByteString data_ = ByteString.EMPTY;

    public ByteString getData() {
        return data_;
    }

    public static DataPayload getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DataPayload();
            }
            case NEW_BUILDER: {
                return new DataPayloadBuilder(DataPayload.getDefaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "data_",
                };
                String info =
                    "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DataPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (DataPayload.class) {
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

    private static final DataPayload DEFAULT_INSTANCE;
    static {
        DataPayload defaultInstance = new DataPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DataPayload.class, defaultInstance);
    }

    public static DataPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DataPayload> PARSER;

}
