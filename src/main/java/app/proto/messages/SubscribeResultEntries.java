/*
 * ConnectResult's message info lists this entry directly after subs_, so the runtime encodes each
 * map key as a string and each value as a SubscribeResult message.
 */
package app.proto.messages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

// Default entry for the subs map of ConnectResult.
public abstract class SubscribeResultEntries {

    public static final MapEntryLite<String, SubscribeResult> DEFAULT_ENTRY;

    static {
        DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "",
                WireFormat.FieldType.MESSAGE, SubscribeResult.getBlankInstance());
    }

}
