/*
 * Reads and writes ChatUploadResult as a two-element structure: a string "id" at index 0 and a
 * "payload" at index 1, which ChatUploadResultPayloadSerializer handles. Decoding gathers both
 * values and a mask of the elements seen, then constructs the result. Encoding hands the field
 * writing to the model's write$Self between beginStructure and endStructure.
 */
package app.chat.serializers;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ChatUploadResultSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final ChatUploadResultSerializer INSTANCE = new ChatUploadResultSerializer();

    static {
        // The element count 2 must match the addElement calls, whose order sets the indices used
        // below. This block runs after INSTANCE is assigned, so the descriptor gets the live
        // serializer.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.ChatUploadResult", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("payload", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order matches the elements: the string serializer for id, then the payload
        // serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, ChatUploadResultPayloadSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        ChatUploadResultPayload payload = null;
        String str = null;
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // Bit 0 records id and bit 1 records payload. A body with just "payload" ends with
                // seenFields 2 and str null.
                seenFields |= 1;
            } else if (index == 1) {
                // The payload from an earlier occurrence of the key is passed as the previous
                // value.
                payload = (ChatUploadResultPayload) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, ChatUploadResultPayloadSerializer.INSTANCE, payload);
                seenFields |= 2;
            } else {
                // Indices outside 0 and 1 go to throwUnknownField, after which null is returned.
                bm.SerialErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ChatUploadResult(seenFields, str, payload);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ChatUploadResult result = (ChatUploadResult) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ChatUploadResult.write$Self(result, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
