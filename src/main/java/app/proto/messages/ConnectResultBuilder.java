/*
 * ConnectResult returns this builder for its NEW_BUILDER request, always seeded with
 * ConnectResult's default instance; it adds no setters.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConnectResultBuilder extends
        GeneratedMessageLite.Builder<ConnectResult, ConnectResultBuilder> implements
        MessageLiteOrBuilder
{

    public ConnectResultBuilder(GeneratedMessageLite defaultInstance)
    {
        super((ConnectResult) defaultInstance);
    }

}
