/*
 * Builder for RecoveryState, created by RecoveryState's dynamicMethod from its default instance;
 * it adds no field-specific setters beyond the base builder.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RecoveryStateBuilder extends GeneratedMessageLite.Builder<RecoveryState, RecoveryStateBuilder> implements MessageLiteOrBuilder {
    public RecoveryStateBuilder(RecoveryState defaultInstance) {
        super(defaultInstance);
    }
}
