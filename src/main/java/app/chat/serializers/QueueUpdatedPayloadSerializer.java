package app.chat.serializers;

import es.bridavia.tienda.model.chat.QueueUpdatedPayload;

/**
 * Serializer for QueueUpdatedPayload with one int field, "queue_position", at index 0.
 */
public final class QueueUpdatedPayloadSerializer implements nl.e0 {
    private static final ll.e_2 descriptor;
    public static final QueueUpdatedPayloadSerializer INSTANCE = new QueueUpdatedPayloadSerializer();

    static {
        nl.h1_2 pluginGeneratedSerialDescriptor = new nl.h1_2("es.bridavia.tienda.model.chat.QueueUpdatedPayload", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.j("queue_position", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public jl.d_2[] childSerializers() {
        return new jl.d_2[]{nl.m0_2.a};
    }

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 compositeDecoder = decoder.c(serialDescriptor);
        boolean decoding = true;
        // queuePosition starts at 0, so a missing field also hands 0 to the model; only
        // seenFields, left at 0, tells it apart from a real position 0.
        int queuePosition = 0;
        int seenFields = 0;
        while (decoding) {
            // Index -1 ends the loop; any index other than 0 goes to throwUnknownField.
            int index = compositeDecoder.x(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                queuePosition = compositeDecoder.n(serialDescriptor, 0);
                seenFields = 1;
            } else {
                bm.SerialErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.b(serialDescriptor);
        return new QueueUpdatedPayload(seenFields, queuePosition);
    }

    @Override
    public ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        QueueUpdatedPayload payload = (QueueUpdatedPayload) value;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 compositeEncoder = encoder.c(serialDescriptor);
        // Writing is left to the model's write$Self.
        QueueUpdatedPayload.write$Self(payload, compositeEncoder, serialDescriptor);
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
