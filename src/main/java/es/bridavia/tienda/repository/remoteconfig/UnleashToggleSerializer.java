/*
 * kotlinx.serialization serializer for UnleashToggle, with three elements: a required key string,
 * a required enabled boolean and an optional, nullable unleashVariant handled by
 * UnleashVariantSerializer. deserialize accepts elements in any order and tracks the ones that
 * arrived in a bitmask. It passes that mask to the UnleashToggle constructor with the decoded
 * values. serialize always writes key and enabled, and writes the variant only when it is present
 * or when the encoder asks for defaults.
 */
package es.bridavia.tienda.repository.remoteconfig;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class UnleashToggleSerializer implements GeneratedSerializer {
    public static final UnleashToggleSerializer INSTANCE = new UnleashToggleSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.repository.remoteconfig.UnleashToggle", INSTANCE, 3);
        pluginDescriptor.addElement("key", false);
        pluginDescriptor.addElement("enabled", false);
        // true marks the variant as optional, so the input may leave it out.
        pluginDescriptor.addElement("unleashVariant", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // getNullable wraps the variant serializer so an encoded null is accepted for that
        // element.
        KSerializer variantSerializer = BuiltinSerializersKt.getNullable(UnleashVariantSerializer.INSTANCE);
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, variantSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        String key = null;
        UnleashVariant unleashVariant = null;
        // Bits 1, 2 and 4 track key, enabled and unleashVariant. For example, key and enabled
        // alone give mask 3, and all three give 7.
        int mask = 0;
        // A missing enabled element leaves this at false, and that is what the constructor
        // receives.
        boolean enabled = false;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                key = composite.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                enabled = composite.decodeBooleanElement(serialDescriptor, 1);
                mask |= 2;
            } else {
                if (index != 2) {
                    // An index outside the three known elements ends decoding with null, without
                    // calling endStructure.
                    bm.i.e(index);
                    return null;
                }
                // The variant read so far is passed as the previous value, which the decoder may
                // use when the element appears more than once.
                unleashVariant = (UnleashVariant) composite.decodeNullableSerializableElement(serialDescriptor, 2, UnleashVariantSerializer.INSTANCE, unleashVariant);
                mask |= 4;
            }
        }
        composite.endStructure(serialDescriptor);
        // This method does not reject missing required elements itself; the mask passes that
        // information to the constructor.
        return new UnleashToggle(mask, key, enabled, unleashVariant);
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
        UnleashToggle unleashToggle = (UnleashToggle) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        String key = unleashToggle.key;
        UnleashVariant unleashVariant = unleashToggle.unleashVariant;
        composite.encodeStringElement(serialDescriptor, 0, key);
        // Key and enabled are written unconditionally, in index order, before the optional
        // variant.
        composite.encodeBooleanElement(serialDescriptor, 1, unleashToggle.enabled);
        // The optional variant is written only when present or when defaults are encoded
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || unleashVariant != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, UnleashVariantSerializer.INSTANCE, unleashVariant);
        }
        composite.endStructure(serialDescriptor);
    }
}
