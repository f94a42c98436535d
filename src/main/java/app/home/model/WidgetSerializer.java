/*
 * Serializes a PendingOrderSection as one required element, "content", holding a
 * PendingOrderContent handled by PendingOrderContentSerializer.instance. deserialize reads element
 * 0 until the end marker and then builds the section from a presence flag and the decoded content.
 * serialize writes the section's content field, not a value field as the other wrapper serializers
 * do, as element 0. The shared descriptor from the static block fixes the name and index of that
 * element.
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

public final class WidgetSerializer implements GeneratedSerializer {

    public static final WidgetSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Position 0 matches the descriptor's single "content" element.
        return new KSerializer[]{PendingOrderContentSerializer.instance};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = WidgetSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        Object content = null;

        // Set to 1 once content is decoded and passed to PendingOrderSection as its mask; it stays
        // 0 if content is absent.
        int seenFields = 0;
        while (reading) {
            // next element index, -1 once the structure is done
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    content = composite.decodeSerializableElement(descriptor, 0, PendingOrderContentSerializer.instance, content);
                    seenFields = 1;
                } else {
                    // Any index other than 0 goes to CoroutineErrors.onUnknownField, and null is
                    // returned without endStructure.
                    CoroutineErrors.onUnknownField(index);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor);
        return new PendingOrderSection(seenFields, (PendingOrderContent) content);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object section) {
        PendingOrderSection value = (PendingOrderSection) section;
        // A null section fails here with NullPointerException before output starts.
        value.getClass();
        SerialDescriptor descriptor = WidgetSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeSerializableElement(descriptor, 0, PendingOrderContentSerializer.instance, value.content);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        WidgetSerializer serializer = new WidgetSerializer();
        INSTANCE = serializer;
        // If serialized polymorphically, this class is identified by the serial name "widget"; the
        // count 1 must match the single addElement call.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("widget", serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("content", false);
        // Adds a JsonClassDiscriminatorImpl built with 3 to the descriptor's class annotations.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new JsonClassDiscriminatorImpl(3));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
