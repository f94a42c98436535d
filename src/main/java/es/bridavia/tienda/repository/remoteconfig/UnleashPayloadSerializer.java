/*
 * kotlinx.serialization serializer for UnleashPayload, a structure of two required strings: type
 * at index 0 and value at index 1. deserialize reads elements in whatever order the decoder
 * reports them. It records the ones it saw in a bitmask, which it passes to the UnleashPayload
 * constructor with the values. serialize always writes both elements.
 */
package es.bridavia.tienda.repository.remoteconfig;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class UnleashPayloadSerializer implements GeneratedSerializer {
    public static final UnleashPayloadSerializer INSTANCE = new UnleashPayloadSerializer();
    /**
     * Built once in the static block and shared by getDescriptor, serialize and deserialize, so
     * element indices stay consistent in both directions.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.repository.remoteconfig.UnleashPayload", INSTANCE, 2);
        // false marks each element as not optional, so both are expected in the input.
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("value", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        String value = null;
        String type = null;
        // Bit 1 records type and bit 2 records value. For example, input with only type gives mask
        // 1, and input with both gives 3.
        int mask = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which signals the end of the structure.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                type = composite.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else {
                if (index != 1) {
                    // An index outside the two known elements ends decoding with null, without
                    // calling endStructure.
                    bm.i.e(index);
                    return null;
                }
                value = composite.decodeStringElement(serialDescriptor, 1);
                mask |= 2;
            }
        }
        composite.endStructure(serialDescriptor);
        // Fields that never arrived are still null here; the mask tells the constructor which ones
        // were present.
        return new UnleashPayload(mask, type, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UnleashPayload unleashPayload = (UnleashPayload) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeStringElement(serialDescriptor, 0, unleashPayload.type);
        // Both strings are written unconditionally, in index order.
        composite.encodeStringElement(serialDescriptor, 1, unleashPayload.value);
        composite.endStructure(serialDescriptor);
    }
}
