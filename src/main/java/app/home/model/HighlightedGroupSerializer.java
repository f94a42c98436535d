/*
 * Converts a HighlightedProductListSection to and from a structure with one required element,
 * "content", whose value is a HomeHighlightedProductList handled by
 * HomeHighlightedProductListSerializer. deserialize loops over element indices until the decoder
 * reports the end, then wraps the decoded list together with a presence flag. serialize takes the
 * section's value and writes it as element 0. The single descriptor built in the static block is
 * used by both directions and by getDescriptor, so the element name and order are defined in one
 * place.
 */
package app.home.model;

import errors.CoroutineErrors;
import es.bridavia.tienda.repository.cart.JsonClassDiscriminatorImpl;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class HighlightedGroupSerializer implements GeneratedSerializer {

    public static final HighlightedGroupSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Array position 0 lines up with element 0, "content", in the descriptor, and the array
        // length must equal the descriptor's element count.
        return new KSerializer[]{HomeHighlightedProductListSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = HighlightedGroupSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        Object content = null;

        // Becomes 1 once content is read and is passed to the section as its presence mask; it
        // stays 0 when the input has no content element.
        int seenFields = 0;
        while (reading) {
            // next element index, -1 once the structure is done
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    content = composite.decodeSerializableElement(descriptor, 0, HomeHighlightedProductListSerializer.INSTANCE, content);
                    seenFields = 1;
                } else {
                    // Any index other than 0 is passed to CoroutineErrors.onUnknownField, and the
                    // method then returns null without calling endStructure.
                    CoroutineErrors.onUnknownField(index);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor);
        return new HighlightedProductListSection(seenFields, (HomeHighlightedProductList) content);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object section) {
        HighlightedProductListSection value = (HighlightedProductListSection) section;
        // Dereferencing value makes a null argument throw NullPointerException before
        // beginStructure is called.
        value.getClass();
        SerialDescriptor descriptor = HighlightedGroupSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeSerializableElement(descriptor, 0, HomeHighlightedProductListSerializer.INSTANCE, value.value);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        HighlightedGroupSerializer serializer = new HighlightedGroupSerializer();
        INSTANCE = serializer;
        // The descriptor is given this serializer and an element count of 1, which must match the
        // single addElement call below; if the class is serialized polymorphically, kotlinx uses
        // "highlighted_group" as its discriminator value.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("highlighted_group", serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("content", false);
        // Attaches a JsonClassDiscriminatorImpl built with 3 to the class descriptor, where it
        // shows up among the descriptor's annotations.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new JsonClassDiscriminatorImpl(3));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
