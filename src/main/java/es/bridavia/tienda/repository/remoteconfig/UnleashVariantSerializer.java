package es.bridavia.tienda.repository.remoteconfig;

import nl.e0;
import nl.f1_2;
import nl.g_2;
import nl.h1_2;
import nl.u1_2;

/**
 * Field indices follow the descriptor order below: name is 0, enabled is 1, unleashPayload is 2.
 * Both deserialize and serialize depend on that order.
 */
public final class UnleashVariantSerializer implements e0 {
    public static final UnleashVariantSerializer INSTANCE = new UnleashVariantSerializer();
    private static final ll.e_2 descriptor;

    static {
        h1_2 pluginGeneratedSerialDescriptor = new h1_2("es.bridavia.tienda.repository.remoteconfig.UnleashVariant", INSTANCE, 3);
        // The false flag makes name required, while enabled and unleashPayload are optional and
        // may be missing from the input.
        pluginGeneratedSerialDescriptor.j("name", false);
        pluginGeneratedSerialDescriptor.j("enabled", true);
        pluginGeneratedSerialDescriptor.j("unleashPayload", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        jl.d_2 nullablePayloadSerializer = kl.a_2.b(UnleashPayloadSerializer.INSTANCE);
        return new jl.d_2[]{u1_2.a, g_2.a, nullablePayloadSerializer};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 compositeDecoder = decoder.c(serialDescriptor);
        String name = null;
        UnleashPayload unleashPayload = null;
        int reading = 1;
        // bit mask of the fields that were read
        int seenFields = 0;
        boolean enabled = false;
        while (reading != 0) {
            int index = compositeDecoder.x(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        enabled = compositeDecoder.i(serialDescriptor, 1);
                        // Each field sets its own bit in seenFields: 1 for name, 2 for enabled, 4
                        // for payload. A read of name and payload only gives 5, which is passed to
                        // the constructor.
                        seenFields |= 2;
                    } else if (index != 2) {
                        // An index outside -1..2 goes to bm.i.e, and the method then returns null.
                        bm.i.e(index);
                        return null;
                    } else {
                        // The earlier value is passed in, so a repeated key is decoded with the
                        // previous payload in hand.
                        unleashPayload = (UnleashPayload) compositeDecoder.o(serialDescriptor, 2, UnleashPayloadSerializer.INSTANCE, unleashPayload);
                        seenFields |= 4;
                    }
                } else {
                    name = compositeDecoder.u(serialDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                reading = 0;
            }
        }
        // This ends the structure opened by c, and it must run after the loop.
        compositeDecoder.b(serialDescriptor);
        return new UnleashVariant(seenFields, name, enabled, unleashPayload);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        UnleashVariant unleashVariant = (UnleashVariant) obj;
        unleashVariant.getClass();
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 compositeEncoder = encoder.c(serialDescriptor);
        String name = unleashVariant.name;
        UnleashPayload unleashPayload = unleashVariant.payload;
        boolean enabled = unleashVariant.enabled;
        compositeEncoder.o(serialDescriptor, 0, name);
        // A false enabled or a null payload is left out of the output unless p returns true.
        if (compositeEncoder.p(serialDescriptor) || enabled) {
            compositeEncoder.k(serialDescriptor, 1, enabled);
        }
        if (compositeEncoder.p(serialDescriptor) || unleashPayload != null) {
            compositeEncoder.E(serialDescriptor, 2, UnleashPayloadSerializer.INSTANCE, unleashPayload);
        }
        compositeEncoder.b(serialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
