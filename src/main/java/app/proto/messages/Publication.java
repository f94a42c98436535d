package app.proto.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Collections;

public final class Publication extends GeneratedMessageLite<Publication, ErrorMessageBuilder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 4;
    public static final int DELTA_FIELD_NUMBER = 8;
    public static final int INFO_FIELD_NUMBER = 5;
    public static final int OFFSET_FIELD_NUMBER = 6;
    private static final Publication DEFAULT_INSTANCE;
    private static volatile Parser<Publication> PARSER;
    private ByteString data_ = ByteString.EMPTY;
    private boolean delta_;
    private SessionInfo info_;
    private long offset_;
    public static final int TAGS_FIELD_NUMBER = 7;
    /**
     *
     * Tags is custom key-value map for message.
     */
    private MapFieldLite<String, String> tags_ = MapFieldLite.emptyMapField();

    static {
        Publication ref = new Publication();
        DEFAULT_INSTANCE = ref;
        GeneratedMessageLite.registerDefaultInstance(Publication.class, ref);
    }

    public static Publication getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Publication defaultInstance() {
        return getDefaultInstance();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Publication();
            case NEW_BUILDER:
                return new ErrorMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0004\b\u0005\u0001\u0000\u0000\u0004\n\u0005\t\u0006\u0003\u00072\b\u0007", new Object[]{"data_", "info_", "offset_", "tags_", MapEntryDefaults.stringEntry, "delta_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Publication> parser = PARSER;
                if (parser == null) {
                    synchronized (Publication.class) {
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

    public final boolean isDelta() {
        return this.delta_;
    }

    public final SessionInfo getInfo() {
        SessionInfo sessionInfo = this.info_;
        return sessionInfo == null ? SessionInfo.getDefaultInstance() : sessionInfo;
    }

    public final ByteString getData() {
        return this.data_;
    }

    public final long getOffset() {
        return this.offset_;
    }

    // Makes the tags map read-only.
    public final void freezeTags() {
        this.tags_.makeImmutable();
    }
}
