package app.chat.serializers;

import es.bridavia.tienda.model.chat.ChatAuth;

import nl.u1_2;

/**
 * Serializer for ChatAuth with two string fields, "type" at index 0 and "token" at index 1, both
 * using the same string serializer.
 */
public final class ChatAuthSerializer implements nl.e0 {
    private static final ll.e_2 descriptor;
    public static final ChatAuthSerializer INSTANCE = new ChatAuthSerializer();

    static {
        nl.h1_2 pluginGeneratedSerialDescriptor = new nl.h1_2("es.bridavia.tienda.model.chat.ChatAuth", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.j("type", false);
        pluginGeneratedSerialDescriptor.j("token", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public jl.d_2[] childSerializers() {
        u1_2 stringSerializer = u1_2.a;
        return new jl.d_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 compositeDecoder = decoder.c(serialDescriptor);
        boolean decoding = true;
        int seenFields = 0;
        String type = null;
        String token = null;
        while (decoding) {
            // Either field may come first; index -1 ends the loop and any index above 1 goes to
            // throwUnknownField.
            int index = compositeDecoder.x(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                type = compositeDecoder.u(serialDescriptor, 0);
                // Bit 1 marks type and bit 2 token, so 3 means both arrived; a missing field stays
                // null.
                seenFields |= 1;
            } else if (index == 1) {
                token = compositeDecoder.u(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                bm.SerialErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.b(serialDescriptor);
        return new ChatAuth(seenFields, type, token);
    }

    @Override
    public ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        ChatAuth auth = (ChatAuth) value;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 compositeEncoder = encoder.c(serialDescriptor);
        // Writing is left to the model's write$Self.
        ChatAuth.write$Self(auth, compositeEncoder, serialDescriptor);
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
