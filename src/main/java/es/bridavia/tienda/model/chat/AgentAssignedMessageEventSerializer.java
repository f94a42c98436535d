/*
 * Reads and writes ChatEvent.AgentAssignedMessageEvent with kotlinx.serialization as a structure
 * with a required string id and a required payload. The payload is handled by
 * AgentAssignedPayloadSerializer. The serial name support:agent_assigned, together with the
 * ChatEventDiscriminator class annotation, is the value of the JSON type field that selects this
 * class among chat events. The static block builds the single INSTANCE and descriptor that every
 * call shares.
 */
package es.bridavia.tienda.model.chat;

import app.chat.serializers.AgentAssignedPayloadSerializer;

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

public final class AgentAssignedMessageEventSerializer implements GeneratedSerializer {
    public static final AgentAssignedMessageEventSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AgentAssignedMessageEventSerializer agentAssignedMessageEventSerializer = new AgentAssignedMessageEventSerializer();
        INSTANCE = agentAssignedMessageEventSerializer;
        // The 2 is the element count. It must match the addElement calls below and the indices 0
        // and 1 used in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("support:agent_assigned", agentAssignedMessageEventSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("payload", false);
        // Marks the class for polymorphic JSON, so the serial name above is written under the key
        // type.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ChatEventDiscriminator());
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, AgentAssignedPayloadSerializer.INSTANCE};
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public void serialize(Encoder encoder, Object obj) {
        ChatEvent.AgentAssignedMessageEvent agentAssignedMessageEvent = (ChatEvent.AgentAssignedMessageEvent) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Writing the elements is left to the event class's writeSelf, which receives the same
        // descriptor that was opened.
        ChatEvent.AgentAssignedMessageEvent.writeSelf(agentAssignedMessageEvent, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        String id = null;
        AgentAssignedPayload agentAssignedPayload = null;
        int seenFields = 0;
        while (decoding) {
            // Elements may arrive in any order, and the loop ends when decodeElementIndex returns
            // -1.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // seenFields records each element read as one bit: 1 for id and 2 for payload.
                // Both present gives 3, and a missing payload gives 1. The constructor receives
                // this mask together with the decoded values.
                seenFields |= 1;
            } else if (index == 1) {
                agentAssignedPayload = (AgentAssignedPayload) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, AgentAssignedPayloadSerializer.INSTANCE, agentAssignedPayload);
                seenFields |= 2;
            } else {
                // An index outside 0 and 1 is reported through CoroutineErrors.throwUnknownField,
                // and no event is built.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ChatEvent.AgentAssignedMessageEvent(seenFields, id, agentAssignedPayload);
    }
}
