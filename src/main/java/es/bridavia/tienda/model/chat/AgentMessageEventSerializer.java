/*
 * Reads and writes ChatEvent.AgentMessageEvent with kotlinx.serialization as a structure with a
 * required string id and a required payload. The payload is decoded by
 * AgentMessagePayloadSerializer. Under the ChatEventDiscriminator annotation, the serial name
 * conversation:agent_message is the JSON type value that picks this class. The INSTANCE and
 * descriptor built once in the static block serve every call.
 */
package es.bridavia.tienda.model.chat;

import app.chat.serializers.AgentMessagePayloadSerializer;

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

public final class AgentMessageEventSerializer implements GeneratedSerializer {
    public static final AgentMessageEventSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AgentMessageEventSerializer agentMessageEventSerializer = new AgentMessageEventSerializer();
        INSTANCE = agentMessageEventSerializer;
        // The element count 2 has to agree with the two addElement calls and with the indices
        // handled in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("conversation:agent_message", agentMessageEventSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("payload", false);
        // Attaches the discriminator key type, under which this class's serial name appears in
        // JSON.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ChatEventDiscriminator());
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, AgentMessagePayloadSerializer.INSTANCE};
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public void serialize(Encoder encoder, Object obj) {
        ChatEvent.AgentMessageEvent agentMessageEvent = (ChatEvent.AgentMessageEvent) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // writeSelf on the event class encodes id and payload inside the structure opened just
        // above.
        ChatEvent.AgentMessageEvent.writeSelf(agentMessageEvent, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        String id = null;
        AgentMessagePayload agentMessagePayload = null;
        int seenFields = 0;
        while (decoding) {
            // Elements come in the order the decoder reports, and -1 marks the end of the
            // structure.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // Each element sets its own bit in seenFields: id sets 1 and payload sets 2. For
                // example, JSON holding only id yields 1 with a null payload, and this mask is
                // handed to the constructor.
                seenFields |= 1;
            } else if (index == 1) {
                agentMessagePayload = (AgentMessagePayload) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, AgentMessagePayloadSerializer.INSTANCE, agentMessagePayload);
                seenFields |= 2;
            } else {
                // Any index beyond 1 goes to CoroutineErrors.throwUnknownField, and no event is
                // returned.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ChatEvent.AgentMessageEvent(seenFields, id, agentMessagePayload);
    }
}
