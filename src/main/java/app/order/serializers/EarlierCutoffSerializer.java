/*
 * Converts EarlierCutoff to and from any kotlinx.serialization format as a structure with one
 * required boolean element, earlier_cutoff. The static block creates the single instance and then
 * the descriptor that lists this element. deserialize walks the element indices the decoder
 * reports. serialize leaves the writing of fields to the model class's static write method. Both
 * wrap their work in beginStructure and endStructure on that same descriptor, and the elements
 * actually read reach the EarlierCutoff constructor as a bit mask.
 */
package app.order.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class EarlierCutoffSerializer implements GeneratedSerializer<EarlierCutoff> {
    public static final @NotNull EarlierCutoffSerializer instance;
    private static final @NotNull SerialDescriptor descriptor;

    @Override
    public final @NotNull KSerializer<?>[] childSerializers() {
        // Entry 0 is the boolean serializer for earlier_cutoff, and this array's order must match
        // the element order added in the static block.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final @NotNull EarlierCutoff deserialize(@NotNull Decoder decoder) {
        SerialDescriptor descriptor = EarlierCutoffSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        boolean earlierCutoff = false;
        int notDone = 1;
        int seen = 0; // bit mask of the elements read
        // Runs until decodeElementIndex returns -1, the library's end-of-structure signal. If
        // index 0 comes twice, the later value overwrites the earlier one.
        while (notDone != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    earlierCutoff = compositeDecoder.decodeBooleanElement(descriptor, 0);
                    // There is only one element, so the mask can only be 0 (key absent, value left
                    // at false) or 1, and plain assignment is enough.
                    seen = 1;
                } else {
                    // unknown element index
                    bm.i.e(index);
                    return null;
                }
            } else notDone = 0;
        }
        compositeDecoder.endStructure(descriptor);
        // The mask is the first argument, so the constructor learns whether earlier_cutoff was
        // present instead of seeing only the false default.
        return new EarlierCutoff(seen, earlierCutoff);
    }


    @Override
    public final @NotNull SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final @NotNull KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(@NotNull Encoder encoder, @NotNull EarlierCutoff value) {
        SerialDescriptor descriptor = EarlierCutoffSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        EarlierCutoff.write$Self$tienda_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    static {
        EarlierCutoffSerializer earlierCutoffSerializer = new EarlierCutoffSerializer();
        instance = earlierCutoffSerializer;
        // instance is assigned first because the descriptor is built from the serializer itself.
        // The count 1 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.order.EarlierCutoff", earlierCutoffSerializer, 1);
        // The name is the key in the encoded form. false marks the element as not optional in the
        // descriptor.
        pluginGeneratedSerialDescriptor.addElement("earlier_cutoff", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
