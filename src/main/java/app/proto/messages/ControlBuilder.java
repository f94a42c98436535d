/*
 * Builder for Control messages, seeded with the given default instance and relying only on the
 * protobuf lite base builder.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ControlBuilder extends GeneratedMessageLite.Builder<Control, ControlBuilder> implements MessageLiteOrBuilder {
    public ControlBuilder(Control defaultInstance) {
        super(defaultInstance);
    }
}
