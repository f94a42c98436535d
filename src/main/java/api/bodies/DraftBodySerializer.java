/*
 * Converts a DraftBody to and from a structure of three required elements: a string "id", a
 * "lines" list and an "origin" value of Draft.Origin. The list and origin serializers are not
 * built here. They are fetched from the Lazy array DraftBody.serializers at indices 1 and 2, the
 * same positions as the elements, and both childSerializers and deserialize resolve them through
 * getValue. deserialize records each element it reads as a bit in mask and passes mask with the
 * three values to the DraftBody constructor. serialize delegates element writing to a static
 * method on DraftBody.
 */
package api.bodies;

import es.bridavia.tienda.model.draft.Draft;

import java.util.List;

import errors.CoroutineErrors;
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

public final class DraftBodySerializer implements GeneratedSerializer {
    public static final DraftBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Lazy entries resolve on getValue. Only positions 1 and 2 are read, because "id" uses
        // StringSerializer directly.
        Lazy[] lazySerializers = DraftBody.serializers;
        // Array order is element order: id, lines, origin.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue(), (KSerializer) lazySerializers[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Fetched once per call, so every branch below reads the same array.
        Lazy[] lazySerializers = DraftBody.serializers;
        String id = null;
        boolean decoding = true;
        // one bit per element that was read
        int mask = 0;
        List lines = null;
        Draft.Origin origin = null;
        // Elements may arrive in any order, and each index sets its own bit: 1 for id, 2 for
        // lines, 4 for origin.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                // The lines serializer comes from the Lazy array, and the current list is passed
                // as the previous value.
                lines = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), lines);
                mask |= 2;
            } else if (index == 2) {
                origin = (Draft.Origin) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy) lazySerializers[2].getValue(), origin);
                // Example: an input with "id" and "origin" but no "lines" ends with mask 1|4 = 5
                // and lines still null.
                mask |= 4;
            } else {
                // Any index outside 0 to 2 goes to CoroutineErrors.throwUnknownField, and the null
                // return runs only if that call comes back.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // mask is passed with the values, so the constructor receives which of the three elements
        // were actually read.
        return new DraftBody(mask, id, lines, origin);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DraftBody draftBody = (DraftBody) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The static writer on DraftBody gets the same descriptor, so it writes indices 0 to 2 in
        // the order declared below.
        DraftBody.writeSelf$api_liveRelease(draftBody, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        DraftBodySerializer draftBodySerializer = new DraftBodySerializer();
        INSTANCE = draftBodySerializer;
        // Declares three elements, and their indices follow the order of the addElement calls
        // below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.DraftBody", draftBodySerializer, 3);
        // The addElement order fixes indices 0, 1 and 2, which are used both in deserialize and in
        // the Lazy array lookups. All three elements are marked not optional.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("lines", false);
        pluginGeneratedSerialDescriptor.addElement("origin", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
