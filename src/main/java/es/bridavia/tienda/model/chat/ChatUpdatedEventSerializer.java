/*
 * Reads and writes ChatEvent.ChatUpdatedEvent with kotlinx.serialization as a structure with a
 * required string id and a required payload. The payload is handled by
 * ChatUpdatedPayloadSerializer. Its serial name conversation:updated is the JSON type value that,
 * through the ChatEventDiscriminator annotation, selects this class among chat events. The static
 * block builds the shared INSTANCE and descriptor.
 */
package es.bridavia.tienda.model.chat;

import app.chat.serializers.ChatUpdatedPayloadSerializer;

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

public final class ChatUpdatedEventSerializer implements GeneratedSerializer {
    public static final ChatUpdatedEventSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChatUpdatedEventSerializer chatUpdatedEventSerializer = new ChatUpdatedEventSerializer();
        INSTANCE = chatUpdatedEventSerializer;
        // The count 2 must stay in step with the two addElement calls and with the indices 0 and 1
        // decoded below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("conversation:updated", chatUpdatedEventSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("payload", false);
        // Puts the discriminator key type on the class, so JSON carries the serial name under that
        // key.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ChatEventDiscriminator());
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, ChatUpdatedPayloadSerializer.INSTANCE};
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public void serialize(Encoder encoder, Object obj) {
        ChatEvent.ChatUpdatedEvent chatUpdatedEvent = (ChatEvent.ChatUpdatedEvent) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The event class's writeSelf encodes both elements against the descriptor opened above.
        ChatEvent.ChatUpdatedEvent.writeSelf(chatUpdatedEvent, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        String id = null;
        ChatUpdatedPayload chatUpdatedPayload = null;
        int seenFields = 0;
        while (decoding) {
            // Elements are taken in the order the decoder reports them, until it returns -1.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // Bits in seenFields mark what was read: 1 for id and 2 for payload. Reading only
                // the payload, for example, gives 2 with a null id, and the mask goes to the
                // constructor.
                seenFields |= 1;
            } else if (index == 1) {
                chatUpdatedPayload = (ChatUpdatedPayload) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, ChatUpdatedPayloadSerializer.INSTANCE, chatUpdatedPayload);
                seenFields |= 2;
            } else {
                // An index beyond 1 is handed to CoroutineErrors.throwUnknownField, and nothing is
                // built.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ChatEvent.ChatUpdatedEvent(seenFields, id, chatUpdatedPayload);
    }
}
