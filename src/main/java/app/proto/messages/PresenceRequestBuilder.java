/*
 * PresenceRequest returns this builder for its NEW_BUILDER request, always started from
 * PresenceRequest's default instance; it adds no setters of its own.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PresenceRequestBuilder extends
        GeneratedMessageLite.Builder<PresenceRequest, PresenceRequestBuilder> implements
        MessageLiteOrBuilder
{

    public PresenceRequestBuilder(
            GeneratedMessageLite defaultInstance)
    {
        super((PresenceRequest) defaultInstance);
    }

}
