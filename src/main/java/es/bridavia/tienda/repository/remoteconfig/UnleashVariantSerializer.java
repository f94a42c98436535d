/*
 * Generated kotlinx.serialization serializer for UnleashVariant with three fields: a required name
 * string, an optional enabled flag and an optional nullable payload. The static descriptor fixes
 * the field order as indices 0 to 2. childSerializers lists one serializer per index in that
 * order. deserialize and serialize walk the same indices inside a begin/end structure pair.
 */
package es.bridavia.tienda.repository.remoteconfig;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class UnleashVariantSerializer implements GeneratedSerializer {
    public static final UnleashVariantSerializer INSTANCE = new UnleashVariantSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element order here defines the indices that decodeElementIndex returns and that the
        // encode calls use; reordering these lines would misroute fields.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.repository.remoteconfig.UnleashVariant", INSTANCE, 3);
        // The second argument marks optionality, so only name has to be present in the input.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("enabled", true);
        pluginGeneratedSerialDescriptor.addElement("unleashPayload", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The payload may be absent or null, so its serializer is wrapped to accept null.
        KSerializer nullablePayloadSerializer = BuiltinSerializersKt.getNullable(UnleashPayloadSerializer.INSTANCE);
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, nullablePayloadSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String name = null;
        UnleashPayload unleashPayload = null;
        int reading = 1;
        // bit mask of the fields that were read
        int seenFields = 0;
        boolean enabled = false;
        // Elements are read in whatever order the decoder yields them until it returns -1. For
        // input holding only name and unleashPayload, seenFields ends as 1 | 4 = 5 and enabled
        // keeps false.
        while (reading != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        enabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
                        seenFields |= 2;
                    } else if (index != 2) {
                        bm.i.e(index);
                        return null;
                    } else {
                        unleashPayload = (UnleashPayload) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, UnleashPayloadSerializer.INSTANCE, unleashPayload);
                        seenFields |= 4;
                    }
                } else {
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                reading = 0;
            }
        }
        // endStructure must follow the loop so the decoder can finish the object; the mask and the
        // decoded values then go to the UnleashVariant constructor.
        compositeDecoder.endStructure(serialDescriptor);
        return new UnleashVariant(seenFields, name, enabled, unleashPayload);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UnleashVariant unleashVariant = (UnleashVariant) obj;
        // Throws NullPointerException on a null value before anything is written.
        unleashVariant.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        String name = unleashVariant.name;
        UnleashPayload unleashPayload = unleashVariant.payload;
        boolean enabled = unleashVariant.enabled;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, name);
        // Default values are skipped unless the format asks for them: enabled false with a null
        // payload writes only name, while enabled true also writes the flag.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || enabled) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 1, enabled);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || unleashPayload != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, UnleashPayloadSerializer.INSTANCE, unleashPayload);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // UnleashVariant has no type parameters, so no serializers are supplied here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
