/*
 * Maps ChatAuth to a structure of two required strings, "type" at index 0 and "token" at index 1.
 * Decoding reads the elements in whatever order the decoder reports them and ORs one bit per field
 * into a mask. It then builds ChatAuth from the mask and the two strings. Encoding wraps the
 * model's write$Self in beginStructure and endStructure.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.ChatAuth;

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

public final class ChatAuthSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final ChatAuthSerializer INSTANCE = new ChatAuthSerializer();

    static {
        // This block runs after INSTANCE is set, because static initializers follow text order, so
        // the descriptor never receives a null serializer.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.ChatAuth", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("token", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // One StringSerializer fills both slots, in the same order as the elements.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int seenFields = 0;
        String type = null;
        String token = null;
        // The loop runs until decodeElementIndex returns -1. Keys may appear in any order, and a
        // repeated key overwrites the earlier string.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                token = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                // Indices past 1 go to throwUnknownField, and null is returned after it.
                bm.SerialErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // For example, input with only "token" arrives here with type null and seenFields 2
        // (binary 10). Input with both keys gives 3.
        return new ChatAuth(seenFields, type, token);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ChatAuth auth = (ChatAuth) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ChatAuth.write$Self(auth, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
