/*
 * Converts Carousel to and from a one-element structure whose only element, content, is a
 * HomeProductList handled by HomeProductListSerializer. The descriptor holds the serial name
 * "carousel" and a class annotation, and it is built once together with the shared instance in the
 * static initializer. deserialize reads content in whatever order the format gives and records its
 * arrival in a mask. serialize writes the model's value field back out as content.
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

public final class CarouselSerializer implements GeneratedSerializer {
    public static final CarouselSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CarouselSerializer carouselSerializer = new CarouselSerializer();
        INSTANCE = carouselSerializer;
        // The short serial name is the value the library reads and writes as the type
        // discriminator when this class is handled polymorphically.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("carousel", carouselSerializer, 1);
        generatedDescriptor.addElement("content", false);
        // The annotation object is attached to the class descriptor, where any format that reads
        // class annotations finds it.
        generatedDescriptor.pushClassAnnotation(new JsonClassDiscriminatorImpl(3));
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only one child serializer exists, and its position matches element index 0.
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
                // With a single element, a plain assignment is enough: the mask is 1 once content
                // has been read and stays 0 if it never arrived.
                seenMask = 1;
            }
        }
        composite.endStructure(serialDescriptor);
        return new Carousel(seenMask, content);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Carousel value = (Carousel) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // The model's value field becomes the content element and goes through the non-null
        // element call, with no null branch.
        composite.encodeSerializableElement(serialDescriptor, 0, HomeProductListSerializer.INSTANCE, value.value);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
