/*
 * Encodes and decodes AgentMessagePayload as a two-element structure, with "author" at index 0 and
 * "content" at index 1. The author uses ChatAuthorSerializer directly. The content serializer
 * comes from slot 1 of the model's shared serializers Lazy array, which is read both when
 * describing children and when decoding. Decoding builds a bitmask of the elements seen and passes
 * it with both values to the model constructor. Encoding defers to the model's write$Self.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.AgentMessagePayload;
import es.bridavia.tienda.model.chat.ChatAuthor;
import es.bridavia.tienda.model.chat.ChatPayloadContent;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AgentMessagePayloadSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final AgentMessagePayloadSerializer INSTANCE = new AgentMessagePayloadSerializer();

    static {
        // The element order here fixes the indices the decode loop switches on. The element count
        // 2 must match the two addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.AgentMessagePayload", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("author", false);
        pluginGeneratedSerialDescriptor.addElement("content", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Only slot 1 of the Lazy array is read here. getValue builds the content serializer on
        // first use and returns the same one afterwards.
        Lazy[] serializers = AgentMessagePayload.serializers;
        return new KSerializer[]{ChatAuthorSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = AgentMessagePayload.serializers;
        boolean decoding = true;
        ChatPayloadContent content = null;
        ChatAuthor author = null;
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The current author is passed as the previous value, so a repeated key is decoded
                // with the earlier result available.
                author = (ChatAuthor) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, ChatAuthorSerializer.INSTANCE, author);
                // Bit 0 marks author and bit 1 marks content. For example, input with only
                // "content" ends with seenFields 2, and both keys give 3.
                seenFields |= 1;
            } else if (index == 1) {
                content = (ChatPayloadContent) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) serializers[1].getValue(), content);
                seenFields |= 2;
            } else {
                // Unknown indices go to throwUnknownField, and null is returned after it.
                bm.SerialErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new AgentMessagePayload(seenFields, author, content);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        AgentMessagePayload payload = (AgentMessagePayload) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        AgentMessagePayload.write$Self(payload, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
