/*
 * Serializes HomeHighlightedProduct as seven elements: a nullable uuid, title, a nullable
 * subtitle, a product handled by ProductSerializer, then mobile_image_url, source and source_code
 * as plain strings. Decoding reads elements as they arrive into Object locals, sets one mask bit
 * per element and casts each local when calling the constructor in descriptor order. Encoding
 * delegates the element writes to HomeHighlightedProduct.writeSelf. The shared descriptor from the
 * static block drives both directions and getDescriptor.
 */
package app.home.model;

import errors.CoroutineErrors;
import es.bridavia.tienda.model.product.Product;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import app.product.serializers.ProductSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class HomeHighlightedProductSerializer implements GeneratedSerializer {

    public static final HomeHighlightedProductSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array positions follow element indices: nullable strings at 0 and 2, ProductSerializer
        // at 3, and plain strings at 1, 4, 5 and 6.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), ProductSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = HomeHighlightedProductSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Object mobileImageUrl = null;
        Object product = null;
        Object title = null;
        Object source = null;
        Object subtitle = null;
        Object uuid = null;
        // The locals are typed Object so the decode calls need no casts inside the loop; each is
        // cast once at the constructor call.
        Object sourceCode = null;

        // bit mask of the elements that were present
        int seenFields = 0;
        boolean reading = true;
        while (reading) {
            // next element index, -1 once the structure is done
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    uuid = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, uuid);
                    seenFields |= 1;
                    break;
                case 1:
                    title = composite.decodeStringElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    subtitle = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, subtitle);
                    seenFields |= 4;
                    break;
                case 3:
                    // The product is decoded by ProductSerializer as a nested structure, and the
                    // current value is passed as the previous value for a repeated key.
                    product = composite.decodeSerializableElement(descriptor, 3, ProductSerializer.INSTANCE, product);
                    seenFields |= 8;
                    break;
                case 4:
                    mobileImageUrl = composite.decodeStringElement(descriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    source = composite.decodeStringElement(descriptor, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    sourceCode = composite.decodeStringElement(descriptor, 6);
                    // All seven elements present give a mask of 127; with only uuid, title and
                    // product it is 1+2+8 = 11.
                    seenFields |= 64;
                    break;
                default:
                    // Indices outside 0 to 6 go to CoroutineErrors.onUnknownField, and null is
                    // returned without endStructure.
                    CoroutineErrors.onUnknownField(index);
                    return null;
            }
        }
        composite.endStructure(descriptor);
        // A local that was never decoded is still null, is cast as null and has its mask bit
        // clear; the arguments follow element order 0 to 6.
        return new HomeHighlightedProduct(seenFields, (String) uuid, (String) title, (String) subtitle, (Product) product, (String) mobileImageUrl, (String) source, (String) sourceCode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        HomeHighlightedProduct highlightedProduct = (HomeHighlightedProduct) value;
        // A null argument throws NullPointerException here before the structure is opened.
        highlightedProduct.getClass();
        SerialDescriptor descriptor = HomeHighlightedProductSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // writeSelf must write elements by this descriptor's indices into the open composite
        // encoder.
        HomeHighlightedProduct.writeSelf(highlightedProduct, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        HomeHighlightedProductSerializer serializer = new HomeHighlightedProductSerializer();
        INSTANCE = serializer;
        // The count 7 must equal the number of addElement calls below, whose order defines the
        // indices.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.home.HomeHighlightedProduct", serializer, 7);
        pluginGeneratedSerialDescriptor.addElement("uuid", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("subtitle", false);
        pluginGeneratedSerialDescriptor.addElement("product", false);
        pluginGeneratedSerialDescriptor.addElement("mobile_image_url", false);
        pluginGeneratedSerialDescriptor.addElement("source", false);
        pluginGeneratedSerialDescriptor.addElement("source_code", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
