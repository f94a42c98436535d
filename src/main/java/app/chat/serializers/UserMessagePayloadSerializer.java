/*
 * Converts UserMessagePayload values to and from kotlinx.serialization formats as one required
 * element, content, holding a ChatPayloadContent. The serializer for content comes from slot 0 of
 * UserMessagePayload.lazySerializers. Both childSerializers and deserialize use that serializer,
 * so the reported schema and the decoding agree. Decoding collects the content value and a one-bit
 * mask for the constructor. Encoding leaves the field to UserMessagePayload.writeSelf.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.ChatPayloadContent;
import es.bridavia.tienda.model.chat.UserMessagePayload;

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

public final class UserMessagePayloadSerializer implements GeneratedSerializer {

    public static final UserMessagePayloadSerializer INSTANCE = new UserMessagePayloadSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.UserMessagePayload", INSTANCE, 1);
        // content is the only element, at index 0, and it is required.
        serialDescriptor.addElement("content", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slot 0 of the lazy array holds the content serializer; getValue() creates it once and
        // returns the same one after that.
        Lazy[] lazies = UserMessagePayload.lazySerializers;
        KSerializer[] childSerializers = {(KSerializer) lazies[0].getValue()};
        return childSerializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

        boolean b = true;
        Object obj = null;
        int i = 0;
        while (b) {
            int x = compositeDecoder.decodeElementIndex(serialDescriptor);

            if (x != -1) {
                if (x != 0) {
                    // unexpected element index
                    bm.i.e(x);
                    return null;
                }
                Lazy[] lazies = UserMessagePayload.lazySerializers;
                // The value already decoded for index 0 is passed back as the previous value, for
                // input that repeats the content key.
                obj = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) ((Lazy) lazies[0]).getValue(), obj);
                // Bit 0 marks content: mask 1 when read, 0 when the key is missing and obj stays
                // null.
                i |= 1;

            } else {
                b = false;
            }
        }

        compositeDecoder.endStructure(serialDescriptor);
        // The cast to ChatPayloadContent relies on the slot 0 serializer producing that type.
        return new UserMessagePayload(i, (ChatPayloadContent) obj);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        UserMessagePayload companionValue = (UserMessagePayload) value;
        SerialDescriptor serialDescriptorDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptorDescriptor);
        // UserMessagePayload.writeSelf writes the content element inside the opened structure.
        UserMessagePayload.writeSelf(companionValue, compositeEncoder, serialDescriptorDescriptor);
        compositeEncoder.endStructure(serialDescriptorDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
