package kotlin.serialization.support;

import jl.d_2;

import nl.b1_2;
import nl.g0;

public abstract class SerialDescriptorWrappersKt {
    /**
     * Both serializers must be non-null. They are passed to g0 in argument order, with a fixed
     * third argument of 1.
     */
    public static final g0 combineDescriptors(d_2 kSerializer, d_2 kSerializer2) {
        kSerializer.getClass();
        kSerializer2.getClass();
        return new g0(kSerializer, kSerializer2, 1);
    }

    // Returns the serializer itself when its descriptor already allows null, otherwise wraps it.
    public static final d_2 wrapDescriptor(d_2 kSerializer) {
        kSerializer.getClass();
        if (kSerializer.getDescriptor().b()) {
            return kSerializer;
        }
        return new b1_2(kSerializer);
    }
}
