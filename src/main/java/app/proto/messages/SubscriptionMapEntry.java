/*
 * Holds the map-entry prototype that ClientEnvelope's message info lists right after subs_, so
 * entries of that map are read and written with string keys defaulting to empty and
 * SubscribeResult values defaulting to that type's default instance.
 */
package app.proto.messages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class SubscriptionMapEntry {
    public static final MapEntryLite<String, SubscribeResult> subsEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING,
                    "", WireFormat.FieldType.MESSAGE,
                    SubscribeResult.getDefaultInstance());

}
