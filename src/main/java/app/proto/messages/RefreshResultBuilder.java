/*
 * RefreshResult returns this builder for its NEW_BUILDER request, always seeded with
 * RefreshResult's default instance; it adds no setters.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RefreshResultBuilder extends
        GeneratedMessageLite.Builder<RefreshResult, RefreshResultBuilder> implements
        MessageLiteOrBuilder
{

    public RefreshResultBuilder(GeneratedMessageLite defaultInstance)
    {
        super((RefreshResult) defaultInstance);
    }

}
