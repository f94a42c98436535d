/*
 * Builder for HistoryRequest, created by HistoryRequest's dynamicMethod from its default instance;
 * it defines no field setters of its own.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class HistoryRequestBuilder extends GeneratedMessageLite.Builder<HistoryRequest, HistoryRequestBuilder> implements MessageLiteOrBuilder {
    public HistoryRequestBuilder(HistoryRequest defaultInstance) {
        super(defaultInstance);
    }
}
