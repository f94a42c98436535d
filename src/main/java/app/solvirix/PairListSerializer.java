/*
 * Converts a list of Float pairs to and from a JSON array of two-number arrays, such as
 * [[0,1.5],[2,3]]. Both directions go through JsonArray's own serializer, so the value is built as
 * a JSON tree first. DESCRIPTOR describes a list of pairs of floats.
 */
package app.solvirix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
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
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

public final class PairListSerializer implements KSerializer {

    public static final PairListSerializer INSTANCE = new PairListSerializer();

    public static final ArrayListClassDesc DESCRIPTOR;

    @Override
    public Object deserialize(Decoder decoder) {
        // The whole input is read as one JsonArray before any pair is built.
        JsonArray jsonArray = (JsonArray) decoder.decodeSerializableValue((DeserializationStrategy) JsonArray.Companion.serializer());

        ArrayList ranges = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonArray, 10));

        // Each entry must itself be an array. Only items 0 and 1 are read and any further items
        // are ignored; an entry with fewer than two items makes get(1) throw.
        for (Object o : (List) jsonArray) {
            JsonElement element = (JsonElement) o;
            JsonPrimitive firstElement = JsonElementKt.getJsonPrimitive(JsonElementKt.getJsonArray(element).get(0));
            JsonPrimitive secondElement = JsonElementKt.getJsonPrimitive(JsonElementKt.getJsonArray(element).get(1));

            Float start = JsonElementKt.getFloatOrNull(firstElement);
            Float end = JsonElementKt.getFloatOrNull(secondElement);

            // A value that does not parse as a float, such as a word, gives null. The method then
            // passes the message to bm.i.m and returns null for the whole list, not just that
            // entry.
            if (start == null || end == null) {
                bm.i.m("Invalid range format");
                return null;
            }

            Pair pair = new Pair(start, end);
            ranges.add(pair);
        }

        Object returnValue = ranges;

        return returnValue;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        List pairs = (List) value;
        pairs.getClass();
        Iterable iterable = (Iterable) pairs;
        Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            Pair it = (Pair) item;
            Object result;
            // Components are cast to Number, so a non-number component throws ClassCastException;
            // Pair(0.0, 1.5) becomes [0.0,1.5].
            List values = CollectionsKt.listOf(new JsonPrimitive[]{JsonElementKt.JsonPrimitive((Number) it.getFirst()), JsonElementKt.JsonPrimitive((Number) it.getSecond())});
            result = new JsonArray(values);
            destination.add(result);
        }

        JsonArray jsonArray = new JsonArray((List) destination);

        encoder.encodeSerializableValue((SerializationStrategy) JsonArray.Companion.serializer(), jsonArray);
    }

    static {
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        SerialDescriptor pairDescriptor = BuiltinSerializersKt.PairSerializer(floatSerializer, floatSerializer).getDescriptor();
        DESCRIPTOR = new ArrayListClassDesc(pairDescriptor);
    }
}
