/*
 * Converts ChatUploadResultPayload values to and from kotlinx.serialization formats as one
 * required element, content, which holds a nested ChatUploadResultContent. Both the reported child
 * serializer and the decoding step use ChatUploadResultContentSerializer.INSTANCE. The nested
 * object is therefore read and written with the same three-element layout that serializer defines.
 * Decoding keeps the nested value and a one-bit mask for the constructor. Encoding leaves the
 * field to ChatUploadResultPayload.writeSelf.
 */
package app.chat.serializers;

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

public final class ChatUploadResultPayloadSerializer implements GeneratedSerializer {
    public static final ChatUploadResultPayloadSerializer INSTANCE = new ChatUploadResultPayloadSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.ChatUploadResultPayload", INSTANCE, 1);
        // content is the only element, at index 0, and it is required.
        serialDescriptor.addElement("content", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The nested serializer is referenced directly, because the content type is a concrete
        // class with its own serializer.
        KSerializer kSerializer0 = ChatUploadResultContentSerializer.INSTANCE;
        KSerializer[] childSerializers = {kSerializer0};
        return childSerializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

        Object obj0 = null;

        boolean b = true;
        int i = 0;
        while (b) {
            int x = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (x != -1) {
                if (x != 0) {
                    // unexpected element index
                    bm.i.e(x);
                    return null;
                }
                // Decoding descends into the nested structure using
                // ChatUploadResultContentSerializer, which builds the inner object from its own
                // mask and fields.
                obj0 = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) ChatUploadResultContentSerializer.INSTANCE, obj0);
                // Bit 0 marks content: mask 1 when the key was present, 0 when it was missing and
                // obj0 stayed null.
                i |= 1;
            } else {
                b = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor gets the mask together with the nested content object, or null if none
        // was read.
        return new ChatUploadResultPayload(i, (ChatUploadResultContent) obj0);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ChatUploadResultPayload companionValue = (ChatUploadResultPayload) value;

        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // ChatUploadResultPayload.writeSelf writes the content element inside the opened
        // structure.
        ChatUploadResultPayload.writeSelf(companionValue, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }


    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
