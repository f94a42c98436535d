/*
 * Converts a user message event, an id string plus a nested payload, to and from
 * kotlinx.serialization formats. It uses one shared instance and a static descriptor named
 * conversation:user_message. The payload element is read and written through
 * UserMessagePayloadSerializer, so that serializer governs the payload's shape; the id uses the
 * plain string serializer. Decoding collects both values in locals and a presence bit mask and
 * builds the event once the structure closes. Encoding hands element output to the event class's
 * writeSelf.
 */
package es.bridavia.tienda.model.chat;

import decoding.DecodingErrors;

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

import app.chat.serializers.UserMessagePayloadSerializer;

public final class UserMessageEventSerializer implements GeneratedSerializer {
    public static final UserMessageEventSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserMessageEventSerializer userMessageEventSerializer = new UserMessageEventSerializer();
        INSTANCE = userMessageEventSerializer;
        // Element indices 0 for id and 1 for payload must line up with childSerializers and with
        // the branches in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("conversation:user_message", userMessageEventSerializer, 2);
        // Passing false marks each element as required rather than optional.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("payload", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ChatEventDiscriminator());
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order matches the descriptor: the string serializer for id, then the payload
        // serializer for payload.
        return new KSerializer[]{StringSerializer.INSTANCE, UserMessagePayloadSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String id = null;
        boolean reading = true;
        // bit mask of the elements that were read
        int seenElements = 0;
        UserMessagePayload userMessagePayload = null;
        while (reading) {
            // The value -1 is the library's done marker; indices arrive in the order the input
            // supplies them.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Indices other than 0 or 1 go to DecodingErrors.unknownIndex, and no
                        // event is built.
                        DecodingErrors.unknownIndex(index);
                        return null;
                    }
                    Object obj = userMessagePayload;
                    // The payload decoded so far, null on first sight, is passed as the previous
                    // value; for a repeated payload element, the later result replaces the local.
                    UserMessagePayload userMessagePayload2 = (UserMessagePayload) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, UserMessagePayloadSerializer.INSTANCE, obj);
                    userMessagePayload = userMessagePayload2;
                    // Bit 2 marks payload and bit 1 marks id, so an event with both gives mask 3,
                    // and one with only an id gives 1.
                    seenElements |= 2;
                } else {
                    String decodedId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    id = decodedId;
                    seenElements |= 1;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Missing elements reach the constructor as null, and the mask tells which ones were
        // present.
        return new ChatEvent.UserMessageEvent(seenElements, id, userMessagePayload);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // An object of any other type fails this cast with a ClassCastException.
        ChatEvent.UserMessageEvent self = (ChatEvent.UserMessageEvent) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        ChatEvent.UserMessageEvent.writeSelf(self, output, serialDesc);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
