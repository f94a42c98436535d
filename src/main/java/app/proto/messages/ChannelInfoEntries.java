/*
 * Holds the prototype entry for a map with string keys and SessionInfo message values, both
 * defaulting to empty.
 */
package app.proto.messages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class ChannelInfoEntries {

    public static final MapEntryLite<String, SessionInfo> DEFAULT_ENTRY;

    static {
        // Built once when the class loads, so every user of DEFAULT_ENTRY shares one instance.
        DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "",
                WireFormat.FieldType.MESSAGE, SessionInfo.getFallbackInstance());
    }

}
