/*
 * Converts one Float pair to and from a two-item JSON array, such as [1.0,2.5] for Pair(1.0, 2.5),
 * going through JsonArray's serializer in both directions. DESCRIPTOR is the built-in pair
 * descriptor for two floats.
 */
package app.solvirix;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.FloatSerializer;

import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;

public final class PairSerializer implements KSerializer {

    public static final PairSerializer INSTANCE = new PairSerializer();

    public static final SerialDescriptor DESCRIPTOR;

    @Override
    public Object deserialize(Decoder decoder) {
        JsonArray jsonArray = (JsonArray) decoder.decodeSerializableValue((DeserializationStrategy) JsonArray.Companion.serializer());

        // Only items 0 and 1 are read, so extra items are ignored and a shorter array makes get
        // throw.
        Float start = JsonElementKt.getFloatOrNull(JsonElementKt.getJsonPrimitive(jsonArray.get(0)));
        Float end = JsonElementKt.getFloatOrNull(JsonElementKt.getJsonPrimitive(jsonArray.get(1)));

        // If either item does not parse as a float, the message goes to bm.i.m and null is
        // returned.
        if (start == null || end == null) {
            bm.i.m("Invalid range format");
            return null;
        }

        return new Pair(start, end);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Pair pair = (Pair) value;
        pair.getClass();
        // Both components are cast to Number before they are wrapped, so non-numbers throw
        // ClassCastException.
        List values = CollectionsKt.listOf(new JsonPrimitive[]{JsonElementKt.JsonPrimitive((Number) pair.getFirst()), JsonElementKt.JsonPrimitive((Number) pair.getSecond())});

        JsonArray jsonArray = new JsonArray(values);

        encoder.encodeSerializableValue((SerializationStrategy) JsonArray.Companion.serializer(), jsonArray);
    }

    static {
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        DESCRIPTOR = BuiltinSerializersKt.PairSerializer(floatSerializer, floatSerializer).getDescriptor();
    }
}
