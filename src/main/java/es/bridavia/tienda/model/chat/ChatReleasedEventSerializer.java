/*
 * Reads and writes ChatEvent.ChatReleasedEvent with kotlinx.serialization as a structure holding
 * only a required string id. The serial name conversation:released is the JSON type value that,
 * with the ChatEventDiscriminator annotation, selects this class. The single INSTANCE and
 * descriptor are built in the static block.
 */
package es.bridavia.tienda.model.chat;

import errors.CoroutineErrors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ChatReleasedEventSerializer implements GeneratedSerializer {
    public static final ChatReleasedEventSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChatReleasedEventSerializer chatReleasedEventSerializer = new ChatReleasedEventSerializer();
        INSTANCE = chatReleasedEventSerializer;
        // The element count here is 1, matching the single id element and the only index accepted
        // in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("conversation:released", chatReleasedEventSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        // Adds the class annotation that puts this event's serial name under the JSON key type.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ChatEventDiscriminator());
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public void serialize(Encoder encoder, Object obj) {
        ChatEvent.ChatReleasedEvent chatReleasedEvent = (ChatEvent.ChatReleasedEvent) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Encoding of the id is left to writeSelf, called between beginStructure and endStructure
        // with the same descriptor.
        ChatEvent.ChatReleasedEvent.writeSelf(chatReleasedEvent, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        String id = null;
        int seenFields = 0;
        while (decoding) {
            // The loop reads indices until decodeElementIndex returns -1; a repeated id simply
            // overwrites the earlier one.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // With a single element, seenFields is set to 1 rather than combined with a bit.
                // If id is absent, 0 and a null id go to the constructor.
                seenFields = 1;
            } else {
                // Any index other than 0 is reported through CoroutineErrors.throwUnknownField,
                // and no event is built.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ChatEvent.ChatReleasedEvent(seenFields, id);
    }
}
