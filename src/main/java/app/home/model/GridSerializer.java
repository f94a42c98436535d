/*
 * Converts Grid to and from a structure with one element, content, holding a HomeProductList. The
 * shared instance and descriptor come from the static initializer. The descriptor carries the
 * serial name "grid" and a class annotation. Decoding gathers content plus a one-bit presence mask
 * and passes both to the Grid constructor. Encoding writes the model's value field as content
 * between beginStructure and endStructure.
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

public final class GridSerializer implements GeneratedSerializer {
    public static final GridSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        GridSerializer gridSerializer = new GridSerializer();
        INSTANCE = gridSerializer;
        // The serial name "grid" is what the library uses as the discriminator value if Grid is
        // serialized polymorphically.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("grid", gridSerializer, 1);
        generatedDescriptor.addElement("content", false);
        // The same annotation object type is attached to the carousel and highlighted descriptors.
        generatedDescriptor.pushClassAnnotation(new JsonClassDiscriminatorImpl(3));
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The content element shares HomeProductListSerializer with the carousel descriptor, so
        // both sections read the same payload shape.
        return new KSerializer[]{HomeProductListSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        int decoding = 1;
        int seenMask = 0;
        HomeProductList content = null;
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
                content = (HomeProductList) composite.decodeSerializableElement(serialDescriptor, 0, HomeProductListSerializer.INSTANCE, content);
                // The mask is 1 once content is read. If the input omits content, the constructor
                // receives 0 and a null list.
                seenMask = 1;
            }
        }
        composite.endStructure(serialDescriptor);
        // The mask comes first in the argument list, followed by the decoded content.
        return new Grid(seenMask, content);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Grid value = (Grid) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // The value field is written under element index 0, the content name registered in the
        // descriptor.
        composite.encodeSerializableElement(serialDescriptor, 0, HomeProductListSerializer.INSTANCE, value.value);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
