/*
 * Reads and writes ChatEvent.QueueEvent with kotlinx.serialization as a structure with a required
 * string id and a required payload. The payload is decoded by QueueUpdatedPayloadSerializer. Its
 * serial name queue:updated, together with the ChatEventDiscriminator annotation, is the JSON type
 * value that selects this class among chat events. The static block creates the INSTANCE and
 * descriptor shared by all calls.
 */
package es.bridavia.tienda.model.chat;

import app.chat.serializers.QueueUpdatedPayloadSerializer;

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

public final class QueueUpdatedEventSerializer implements GeneratedSerializer {
    public static final QueueUpdatedEventSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        QueueUpdatedEventSerializer queueUpdatedEventSerializer = new QueueUpdatedEventSerializer();
        INSTANCE = queueUpdatedEventSerializer;
        // The element count 2 must match the two addElement calls and the indices 0 and 1 accepted
        // in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("queue:updated", queueUpdatedEventSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("payload", false);
        // Adds the class annotation that writes this event's serial name under the JSON key type.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ChatEventDiscriminator());
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, QueueUpdatedPayloadSerializer.INSTANCE};
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public void serialize(Encoder encoder, Object obj) {
        ChatEvent.QueueEvent queueEvent = (ChatEvent.QueueEvent) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // writeSelf on ChatEvent.QueueEvent encodes id and payload within the structure opened
        // just above.
        ChatEvent.QueueEvent.writeSelf(queueEvent, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        String id = null;
        QueueUpdatedPayload queueUpdatedPayload = null;
        int seenFields = 0;
        while (decoding) {
            // Indices are read in the order the decoder reports them, and -1 ends the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // seenFields gains 1 for id and 2 for payload, so a complete event gives 3. The
                // mask is passed to the constructor along with the values.
                seenFields |= 1;
            } else if (index == 1) {
                queueUpdatedPayload = (QueueUpdatedPayload) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, QueueUpdatedPayloadSerializer.INSTANCE, queueUpdatedPayload);
                seenFields |= 2;
            } else {
                // Unknown indices go to CoroutineErrors.throwUnknownField, and no queue event is
                // built.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ChatEvent.QueueEvent(seenFields, id, queueUpdatedPayload);
    }
}
