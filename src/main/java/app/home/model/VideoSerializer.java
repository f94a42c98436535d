/*
 * Serializes a VideoSection as one required element, "content", whose HomeVideoProduct value is
 * handled by HomeVideoProductSerializer.instance. deserialize loops until the decoder signals the
 * end, keeps the last video decoded and wraps it with a presence flag. serialize writes the
 * section's value as element 0. The descriptor from the static block is the one source of the
 * element layout for both directions and getDescriptor.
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

public final class VideoSerializer implements GeneratedSerializer {

    public static final VideoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Position 0 lines up with element 0, "content", in the descriptor.
        return new KSerializer[]{HomeVideoProductSerializer.instance};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = VideoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        Object video = null;

        // Becomes 1 once the video element is read and is handed to VideoSection as its mask; it
        // stays 0 otherwise.
        int seenFields = 0;
        while (reading) {
            // next element index, -1 once the structure is done
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    video = composite.decodeSerializableElement(descriptor, 0, HomeVideoProductSerializer.instance, video);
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
        return new VideoSection(seenFields, (HomeVideoProduct) video);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object section) {
        VideoSection value = (VideoSection) section;
        // A null section throws NullPointerException here, before beginStructure.
        value.getClass();
        SerialDescriptor descriptor = VideoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeSerializableElement(descriptor, 0, HomeVideoProductSerializer.instance, value.value);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        VideoSerializer serializer = new VideoSerializer();
        INSTANCE = serializer;
        // If serialized polymorphically, this class is identified by the serial name "video"; the
        // count 1 matches the single addElement call.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("video", serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("content", false);
        // Adds a JsonClassDiscriminatorImpl built with 3 to the descriptor's class annotations.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new JsonClassDiscriminatorImpl(3));
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
