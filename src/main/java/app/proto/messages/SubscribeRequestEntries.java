/*
 * Holds the prototype entry for a map from string keys to SubscribeRequest2 messages, with an
 * empty key and the default message.
 */
package app.proto.messages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class SubscribeRequestEntries {

    public static final MapEntryLite<String, SubscribeRequest2> DEFAULT_ENTRY;

    static {
        DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "",
                WireFormat.FieldType.MESSAGE, SubscribeRequest2.getDefaultInstance());
    }

}
