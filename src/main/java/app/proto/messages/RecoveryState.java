package app.proto.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RecoveryState extends GeneratedMessageLite<RecoveryState, RecoveryStateBuilder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 7;
    public static final int EPOCH_FIELD_NUMBER = 4;
    public static final int OFFSET_FIELD_NUMBER = 5;
    private static final RecoveryState DEFAULT_INSTANCE;
    private static volatile Parser<RecoveryState> PARSER;
    public static final int POSITIONED_FIELD_NUMBER = 6;
    public static final int RECOVERABLE_FIELD_NUMBER = 1;
    private long offset_;
    private boolean positioned_;
    private boolean recoverable_;
    private String epoch_ = "";
    private ByteString data_ = ByteString.EMPTY;

    static {
        RecoveryState recoveryState = new RecoveryState();
        DEFAULT_INSTANCE = recoveryState;
        GeneratedMessageLite.registerDefaultInstance(RecoveryState.class, recoveryState);
    }

    public static RecoveryState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecoveryState defaultInstance() {
        return getDefaultInstance();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecoveryState();
            case NEW_BUILDER:
                return new RecoveryStateBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0007\u0005\u0000\u0000\u0000\u0001\u0007\u0004\u0208\u0005\u0003\u0006\u0007\u0007\n", new Object[]{"recoverable_", "epoch_", "offset_", "positioned_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RecoveryState> parser = PARSER;
                if (parser == null) {
                    synchronized (RecoveryState.class) {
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

    public final boolean isPositioned() {
        return this.positioned_;
    }

    public final boolean isRecoverable() {
        return this.recoverable_;
    }

    public final String getEpoch() {
        return this.epoch_;
    }

    public final long getOffset() {
        return this.offset_;
    }

    public final ByteString getData() {
        return this.data_;
    }
}
