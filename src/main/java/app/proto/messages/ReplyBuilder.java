/*
 * Reply returns this builder for its NEW_BUILDER request, seeded with Reply's default instance; it
 * adds no methods.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReplyBuilder extends
        GeneratedMessageLite.Builder<Reply, ReplyBuilder> implements
        MessageLiteOrBuilder
{

    public ReplyBuilder(GeneratedMessageLite defaultInstance)
    {
        super((Reply) defaultInstance);
    }

}
