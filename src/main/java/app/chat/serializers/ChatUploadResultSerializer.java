package app.chat.serializers;

import nl.u1_2;

/**
 * Serializer for ChatUploadResult: string "id" at index 0 and "payload" at index 1, read and
 * written through ChatUploadResultPayloadSerializer.
 */
public final class ChatUploadResultSerializer implements nl.e0 {
    private static final ll.e_2 descriptor;
    public static final ChatUploadResultSerializer INSTANCE = new ChatUploadResultSerializer();

    static {
        nl.h1_2 pluginGeneratedSerialDescriptor = new nl.h1_2("es.bridavia.tienda.model.chat.ChatUploadResult", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.j("id", false);
        pluginGeneratedSerialDescriptor.j("payload", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public jl.d_2[] childSerializers() {
        return new jl.d_2[]{u1_2.a, ChatUploadResultPayloadSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 compositeDecoder = decoder.c(serialDescriptor);
        boolean decoding = true;
        ChatUploadResultPayload payload = null;
        String str = null;
        int seenFields = 0;
        while (decoding) {
            // Index -1 ends the loop; any index other than 0 and 1 goes to throwUnknownField.
            int index = compositeDecoder.x(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                str = compositeDecoder.u(serialDescriptor, 0);
                // Bit 1 marks id and bit 2 payload; a mask of 1 leaves payload null, a mask of 2
                // leaves id null.
                seenFields |= 1;
            } else if (index == 1) {
                payload = (ChatUploadResultPayload) compositeDecoder.k(serialDescriptor, 1, ChatUploadResultPayloadSerializer.INSTANCE, payload);
                seenFields |= 2;
            } else {
                bm.SerialErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.b(serialDescriptor);
        return new ChatUploadResult(seenFields, str, payload);
    }

    @Override
    public ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        ChatUploadResult result = (ChatUploadResult) value;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 compositeEncoder = encoder.c(serialDescriptor);
        // Writing is left to the model's write$Self, given this same descriptor so the indexes
        // agree.
        ChatUploadResult.write$Self(result, compositeEncoder, serialDescriptor);
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
