/*
 * Converts the highlighted home section to and from a one-element structure whose content is a
 * HomeHighlightedProduct. Reading builds a HighlightedProductSection and writing takes one apart;
 * the serial name "highlighted" is used for both. The descriptor and the shared instance are
 * created together in the static initializer. deserialize loops over element indices until the
 * structure ends, then passes a presence mask and the content to the constructor. serialize writes
 * the model's value field as the content element.
 */
package app.home.model;

import es.bridavia.tienda.repository.cart.JsonClassDiscriminatorImpl;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class HighlightedSerializer implements GeneratedSerializer {
    public static final HighlightedSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        HighlightedSerializer highlightedSerializer = new HighlightedSerializer();
        INSTANCE = highlightedSerializer;
        // The serial name "highlighted" is the discriminator value the library uses when this
        // section type is handled polymorphically.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("highlighted", highlightedSerializer, 1);
        generatedDescriptor.addElement("content", false);
        generatedDescriptor.pushClassAnnotation(new JsonClassDiscriminatorImpl(3));
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The content element is handled by HomeHighlightedProductSerializer, not
        // HighlightedProductSerializer; the two serialize different types.
        return new KSerializer[]{HomeHighlightedProductSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        int decoding = 1;
        int seenMask = 0;
        HomeHighlightedProduct content = null;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else {
                if (index != 0) {
                    // unknown element index
                    bm.i.e(index);
                    return null;
                }
                content = (HomeHighlightedProduct) composite.decodeSerializableElement(serialDescriptor, 0, HomeHighlightedProductSerializer.INSTANCE, content);
                // The mask is 1 after content is decoded and 0 if the input never supplies it.
                seenMask = 1;
            }
        }
        composite.endStructure(serialDescriptor);
        // The section object takes the mask first and the content second.
        return new HighlightedProductSection(seenMask, content);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HighlightedProductSection value = (HighlightedProductSection) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // The value field is written as element 0 with the same serializer that reads it, so both
        // directions stay symmetric.
        composite.encodeSerializableElement(serialDescriptor, 0, HomeHighlightedProductSerializer.INSTANCE, value.value);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
