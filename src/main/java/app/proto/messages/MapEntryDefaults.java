/*
 * Holds the shared map-entry prototype that Publication's message info passes for its tags_ map,
 * with string keys and string values.
 */
package app.proto.messages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults {
    /** Default entry for string-to-string map fields. */
    public static final MapEntryLite stringEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
