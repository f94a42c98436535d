package es.bridavia.tienda.repository.remoteconfig;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

public final class UnleashToggleSerializer implements e0 {
    public static final UnleashToggleSerializer INSTANCE = new UnleashToggleSerializer();
    private static final ll.e_2 descriptor;

    static {
        // Declares three fields. key and enabled are required; unleashVariant is optional.
        h1_2 pluginDescriptor = new h1_2("es.bridavia.tienda.repository.remoteconfig.UnleashToggle", INSTANCE, 3);
        pluginDescriptor.j("key", false);
        pluginDescriptor.j("enabled", false);
        pluginDescriptor.j("unleashVariant", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        // Element order must match the descriptor: key string, enabled boolean, then the variant.
        jl.d_2 variantSerializer = kl.a_2.b(UnleashVariantSerializer.INSTANCE);
        return new jl.d_2[]{u1_2.a, nl.g_2.a, variantSerializer};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 composite = decoder.c(serialDescriptor);
        boolean reading = true;
        String key = null;
        UnleashVariant unleashVariant = null;
        // Records which fields were read: bit 1 is key, bit 2 is enabled and bit 4 is
        // unleashVariant. For example, key and enabled alone give 3.
        int mask = 0;
        // Stays false if the input omits enabled; the mask then lacks bit 2.
        boolean enabled = false;
        while (reading) {
            int index = composite.x(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                key = composite.u(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                enabled = composite.i(serialDescriptor, 1);
                mask |= 2;
            } else {
                // Any other index is an unknown field, and decoding stops with null.
                if (index != 2) {
                    bm.i.e(index);
                    return null;
                }
                // The previous variant is passed in, so a repeated field is decoded against the
                // value already read.
                unleashVariant = (UnleashVariant) composite.o(serialDescriptor, 2, UnleashVariantSerializer.INSTANCE, unleashVariant);
                mask |= 4;
            }
        }
        composite.b(serialDescriptor);
        return new UnleashToggle(mask, key, enabled, unleashVariant);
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
        UnleashToggle unleashToggle = (UnleashToggle) obj;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 composite = encoder.c(serialDescriptor);
        String key = unleashToggle.key;
        UnleashVariant unleashVariant = unleashToggle.unleashVariant;
        // key and enabled are always written, in index order.
        composite.o(serialDescriptor, 0, key);
        composite.k(serialDescriptor, 1, unleashToggle.enabled);
        // The optional variant is written only when present or when defaults are encoded
        if (composite.p(serialDescriptor) || unleashVariant != null) {
            composite.E(serialDescriptor, 2, UnleashVariantSerializer.INSTANCE, unleashVariant);
        }
        composite.b(serialDescriptor);
    }
}
