/*
 * Converts HighlightedProduct to and from a two-element structure: mobile_image_url as a plain
 * string and product through ProductSerializer. Decoding collects both fields and a presence mask,
 * then hands them to the model's constructor. Encoding delegates the element writes to
 * HighlightedProduct.writeSelf between beginStructure and endStructure, so the model class decides
 * what is written. The shared instance and descriptor are created once in the static initializer.
 */
package app.home.model;

import es.bridavia.tienda.model.product.Product;

import app.product.serializers.ProductSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class HighlightedProductSerializer implements GeneratedSerializer {
    public static final HighlightedProductSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        HighlightedProductSerializer highlightedProductSerializer = new HighlightedProductSerializer();
        INSTANCE = highlightedProductSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.home.HighlightedProduct", highlightedProductSerializer, 2);
        // Neither element is marked optional in the descriptor.
        generatedDescriptor.addElement("mobile_image_url", false);
        generatedDescriptor.addElement("product", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 is a non-null string serializer, matching the decodeStringElement call that
        // reads it.
        return new KSerializer[]{StringSerializer.INSTANCE, ProductSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String mobileImageUrl = null;
        Product product = null;
        int decoding = 1;
        // Bit 1 stands for mobile_image_url and bit 2 for product, so input carrying only product
        // leaves the mask at 2.
        int seenMask = 0;
        while (decoding != 0) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                // A primitive string read, so unlike the product element, no previous value is
                // carried over when the element repeats.
                mobileImageUrl = composite.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // unknown element index
                    bm.i.e(index);
                    return null;
                }
                // The product read so far is passed back as the previous value for a repeated
                // product element.
                product = (Product) composite.decodeSerializableElement(serialDescriptor, 1, ProductSerializer.INSTANCE, product);
                seenMask |= 2;
            }
        }
        composite.endStructure(serialDescriptor);
        return new HighlightedProduct(seenMask, mobileImageUrl, product);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HighlightedProduct value = (HighlightedProduct) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // writeSelf receives this descriptor, so the element indices it writes must match the ones
        // registered in the static initializer.
        HighlightedProduct.writeSelf(value, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
