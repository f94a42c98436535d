package app.chat.serializers;

import es.bridavia.tienda.model.chat.AgentAssignedPayload;

import nl.u1_2;

/**
 * Serializer for AgentAssignedPayload with one string field, "display_name", at index 0.
 */
public final class AgentAssignedPayloadSerializer implements nl.e0 {
    private static final ll.e_2 descriptor;
    public static final AgentAssignedPayloadSerializer INSTANCE = new AgentAssignedPayloadSerializer();

    static {
        nl.h1_2 pluginGeneratedSerialDescriptor = new nl.h1_2("es.bridavia.tienda.model.chat.AgentAssignedPayload", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.j("display_name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public jl.d_2[] childSerializers() {
        return new jl.d_2[]{u1_2.a};
    }

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 compositeDecoder = decoder.c(serialDescriptor);
        boolean decoding = true;
        int seenFields = 0;
        String str = null;
        while (decoding) {
            // Index -1 ends the loop; any index other than 0 goes to throwUnknownField.
            int index = compositeDecoder.x(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                str = compositeDecoder.u(serialDescriptor, 0);
                // seenFields is 1 once "display_name" was read and stays 0 otherwise; with 0 the
                // model receives a null string.
                seenFields = 1;
            } else {
                bm.SerialErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.b(serialDescriptor);
        return new AgentAssignedPayload(seenFields, str);
    }

    @Override
    public ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        AgentAssignedPayload payload = (AgentAssignedPayload) value;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 compositeEncoder = encoder.c(serialDescriptor);
        // Writing is left to the model's write$Self, so field order and any omission rules live
        // there.
        AgentAssignedPayload.write$Self(payload, compositeEncoder, serialDescriptor);
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
