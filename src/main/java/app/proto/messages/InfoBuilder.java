/*
 * Builder for Info messages that adds no methods; the constructor casts the given instance to
 * Info.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class InfoBuilder extends
        GeneratedMessageLite.Builder<Info, InfoBuilder> implements
        MessageLiteOrBuilder
{

    public InfoBuilder(GeneratedMessageLite defaultInstance)
    {
        super((Info) defaultInstance);
    }

}
