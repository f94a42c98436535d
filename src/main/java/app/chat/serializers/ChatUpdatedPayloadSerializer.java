/*
 * Converts ChatUpdatedPayload values to and from kotlinx.serialization formats as one required
 * element, type, whose ConnectionType value may be null. The ConnectionType serializer comes from
 * slot 0 of ChatUpdatedPayload.lazySerializers. It is treated as nullable both when child
 * serializers are reported and when the element is decoded. Decoding collects the value and a
 * one-bit mask and passes both to the constructor. Encoding leaves the field to
 * ChatUpdatedPayload.writeSelf.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.ChatUpdatedPayload;
import es.bridavia.tienda.model.chat.ConnectionType;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ChatUpdatedPayloadSerializer implements GeneratedSerializer {
    public static final ChatUpdatedPayloadSerializer INSTANCE = new ChatUpdatedPayloadSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.ChatUpdatedPayload", INSTANCE, 1);
        // The element is declared non-optional; whether its value may be null is handled
        // separately by the nullable serializer.
        serialDescriptor.addElement("type", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] lazies = ChatUpdatedPayload.lazySerializers;
        KSerializer kSerializer =
                BuiltinSerializersKt.getNullable((KSerializer) lazies[0].getValue());
        KSerializer[] childSerializers = {kSerializer};
        return childSerializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

        Object obj0 = null;
        int i = 0;
        boolean b = true;
        while (b) {
            int x = compositeDecoder.decodeElementIndex(serialDescriptor);

            if (x != -1) {
                if (x != 0) {
                    // unexpected element index
                    bm.i.e(x);
                    return null;
                }
                Lazy[] lazies = ChatUpdatedPayload.lazySerializers;
                // An explicit "type": null leaves obj0 null but still sets bit 0, while a missing
                // key leaves obj0 null and the mask at 0; the mask is what tells the two apart.
                obj0 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, (DeserializationStrategy) ((Lazy) lazies[0]).getValue(), obj0);
                i |= 1;

            } else {
                b = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor receives both the mask and the possibly null ConnectionType.
        return new ChatUpdatedPayload(i, (ConnectionType) obj0);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ChatUpdatedPayload companionValue = (ChatUpdatedPayload) value;
        SerialDescriptor serialDescriptorNew = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptorNew);
        // ChatUpdatedPayload.writeSelf writes the type element inside the opened structure.
        ChatUpdatedPayload.writeSelf(companionValue, compositeEncoder, serialDescriptorNew);
        compositeEncoder.endStructure(serialDescriptorNew);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
