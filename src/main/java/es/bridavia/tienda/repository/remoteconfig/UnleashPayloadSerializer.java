package es.bridavia.tienda.repository.remoteconfig;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

public final class UnleashPayloadSerializer implements e0 {
    public static final UnleashPayloadSerializer INSTANCE = new UnleashPayloadSerializer();
    private static final ll.e_2 descriptor;

    static {
        // Declares two required string fields. Indices 0 and 1 must match the order of these j
        // calls and the writes in serialize.
        h1_2 pluginDescriptor = new h1_2("es.bridavia.tienda.repository.remoteconfig.UnleashPayload", INSTANCE, 2);
        pluginDescriptor.j("type", false);
        pluginDescriptor.j("value", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        jl.d_2 stringSerializer = u1_2.a;
        return new jl.d_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 composite = decoder.c(serialDescriptor);
        boolean reading = true;
        String value = null;
        String type = null;
        // Records which fields were read: bit 1 is type and bit 2 is value. For example, reading
        // both gives 3, and reading only value gives 2.
        int mask = 0;
        while (reading) {
            int index = composite.x(serialDescriptor);
            // -1 signals that the decoder has no more fields.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                type = composite.u(serialDescriptor, 0);
                mask |= 1;
            } else {
                // Any other index is an unknown field, and decoding stops with null.
                if (index != 1) {
                    bm.i.e(index);
                    return null;
                }
                value = composite.u(serialDescriptor, 1);
                mask |= 2;
            }
        }
        composite.b(serialDescriptor);
        // The mask is handed over with possibly null fields, so absent values are not silently
        // defaulted.
        return new UnleashPayload(mask, type, value);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        UnleashPayload unleashPayload = (UnleashPayload) obj;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 composite = encoder.c(serialDescriptor);
        // Both fields are always written, in index order.
        composite.o(serialDescriptor, 0, unleashPayload.type);
        composite.o(serialDescriptor, 1, unleashPayload.value);
        composite.b(serialDescriptor);
    }
}
