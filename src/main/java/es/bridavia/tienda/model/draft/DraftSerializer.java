/*
 * Converts Draft values to and from a kotlinx.serialization format as a three-element structure.
 * id is a plain string, while lines and origin use serializers taken from Draft's shared lazy
 * array. Decoding reads elements in whatever order the decoder reports them and records which ones
 * arrived in a bit mask. Encoding passes the element writing to Draft.write between beginStructure
 * and endStructure. Every method uses one static descriptor, whose element indexes 0, 1 and 2 must
 * match the branches in deserialize and the order of childSerializers.
 */
package es.bridavia.tienda.model.draft;

import errors.CoroutineErrors;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class DraftSerializer implements GeneratedSerializer {
    public static final DraftSerializer INSTANCE = new DraftSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of addElement calls fixes each element's index. Passing false marks all three
        // elements as not optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.draft.Draft", INSTANCE, 3);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("lines", false);
        pluginDescriptor.addElement("origin", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slot 0 of Draft.childSerializers is never read, because id uses the built-in string
        // serializer directly.
        Lazy[] serializers = Draft.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), (KSerializer) serializers[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = Draft.childSerializers;
        String id = null;
        List lines = null;
        Draft.Origin origin = null;
        // Bit 1 marks id, 2 marks lines and 4 marks origin. For input with only id and origin the
        // mask ends at 1|4 = 5, and it goes to the Draft constructor along with the values.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                seen |= 1;
                id = composite.decodeStringElement(serialDescriptor, 0);
            } else if (index == 1) {
                // The lines read so far are passed as the previous value, so a repeated lines key
                // is handed the earlier result.
                lines = (List) composite.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) serializers[1].getValue(), lines);
                seen |= 2;
            } else {
                // Any index beyond 2 goes to CoroutineErrors.onUnknownIndex, and decoding stops
                // with null.
                if (index != 2) {
                    CoroutineErrors.onUnknownIndex(index);
                    return null;
                }
                origin = (Draft.Origin) composite.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy) serializers[2].getValue(), origin);
                seen |= 4;
            }
        }
        // The structure is closed only after the loop has consumed every element and before the
        // Draft is built.
        composite.endStructure(serialDescriptor);
        return new Draft(seen, id, lines, origin);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Draft value = (Draft) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Draft.write decides what to emit for each element; this method only opens and closes the
        // structure around it.
        Draft.write(value, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
