/*
 * Builder for SubRefreshReply; its dynamicMethod creates one from the default instance, and all
 * editing comes from the base builder.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExpirationBuilder extends GeneratedMessageLite.Builder<SubRefreshReply, ExpirationBuilder> implements MessageLiteOrBuilder {
    public ExpirationBuilder(SubRefreshReply defaultInstance) {
        super(defaultInstance);
    }
}
