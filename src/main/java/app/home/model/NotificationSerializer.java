/*
 * Wraps a HomeNotification in a NotificationSection and serializes it as a structure with one
 * required element, "content", written and read by HomeNotificationSerializer.instance.
 * deserialize reads element 0 whenever it appears, stops at the end marker and builds the section
 * from a presence flag and the decoded notification. serialize writes the section's value as
 * element 0. The descriptor built once in the static block is shared by both directions.
 */
package app.home.model;

import errors.CoroutineErrors;
import es.bridavia.tienda.model.home.HomeNotification;
import es.bridavia.tienda.model.home.HomeNotificationSerializer;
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

public final class NotificationSerializer implements GeneratedSerializer {

    public static final NotificationSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Position 0 matches the single "content" element of the descriptor.
        return new KSerializer[]{HomeNotificationSerializer.instance};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = NotificationSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        Object notification = null;

        // Set to 1 when content is read and passed to the section as its mask; it stays 0 if
        // content never appears.
        int seenFields = 0;
        while (reading) {
            // next element index, -1 once the structure is done
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    notification = composite.decodeSerializableElement(descriptor, 0, HomeNotificationSerializer.instance, notification);
                    seenFields = 1;
                } else {
                    // Any index other than 0 is passed to CoroutineErrors.onUnknownField, and the
                    // method then returns null without endStructure.
                    CoroutineErrors.onUnknownField(index);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(descriptor);
        return new NotificationSection(seenFields, (HomeNotification) notification);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object section) {
        NotificationSection value = (NotificationSection) section;
        // Dereferencing the section makes a null argument throw NullPointerException before any
        // output.
        value.getClass();
        SerialDescriptor descriptor = NotificationSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeSerializableElement(descriptor, 0, HomeNotificationSerializer.instance, value.value);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        NotificationSerializer serializer = new NotificationSerializer();
        INSTANCE = serializer;
        // If this class is serialized polymorphically, kotlinx uses "notification" as its
        // discriminator value; the count 1 matches the single addElement call.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("notification", serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("content", false);
        // Attaches a JsonClassDiscriminatorImpl built with 3 to the class descriptor's
        // annotations.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new JsonClassDiscriminatorImpl(3));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
