package app.chat.serializers;

import es.bridavia.tienda.model.chat.AgentMessagePayload;
import es.bridavia.tienda.model.chat.ChatAuthor;
import es.bridavia.tienda.model.chat.ChatPayloadContent;

import kotlin.Lazy;

/**
 * Serializer for AgentMessagePayload: "author" at index 0 and "content" at index 1, matching the
 * order the descriptor entries are added.
 */
public final class AgentMessagePayloadSerializer implements nl.e0 {
    private static final ll.e_2 descriptor;
    public static final AgentMessagePayloadSerializer INSTANCE = new AgentMessagePayloadSerializer();

    static {
        nl.h1_2 pluginGeneratedSerialDescriptor = new nl.h1_2("es.bridavia.tienda.model.chat.AgentMessagePayload", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.j("author", false);
        pluginGeneratedSerialDescriptor.j("content", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public jl.d_2[] childSerializers() {
        Lazy[] serializers = AgentMessagePayload.serializers;
        // Only content takes its serializer from the model's lazy array; author always uses
        // ChatAuthorSerializer.
        return new jl.d_2[]{ChatAuthorSerializer.INSTANCE, (jl.d_2) serializers[1].getValue()};
    }

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 compositeDecoder = decoder.c(serialDescriptor);
        Lazy[] serializers = AgentMessagePayload.serializers;
        boolean decoding = true;
        ChatPayloadContent content = null;
        ChatAuthor author = null;
        int seenFields = 0;
        while (decoding) {
            // Fields may arrive in any order; index -1 ends the loop and any index above 1 goes to
            // throwUnknownField.
            int index = compositeDecoder.x(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                author = (ChatAuthor) compositeDecoder.k(serialDescriptor, 0, ChatAuthorSerializer.INSTANCE, author);
                // seenFields is a bit mask: 1 for author, 2 for content, so 3 means both were read
                // and 2 means author is missing and null.
                seenFields |= 1;
            } else if (index == 1) {
                content = (ChatPayloadContent) compositeDecoder.k(serialDescriptor, 1, (jl.c_2) serializers[1].getValue(), content);
                seenFields |= 2;
            } else {
                bm.SerialErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.b(serialDescriptor);
        return new AgentMessagePayload(seenFields, author, content);
    }

    @Override
    public ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        AgentMessagePayload payload = (AgentMessagePayload) value;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 compositeEncoder = encoder.c(serialDescriptor);
        // Field writing happens in the model's write$Self.
        AgentMessagePayload.write$Self(payload, compositeEncoder, serialDescriptor);
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
