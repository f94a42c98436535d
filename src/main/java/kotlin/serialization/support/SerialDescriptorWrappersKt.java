package kotlin.serialization.support;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

public abstract class SerialDescriptorWrappersKt {
    /**
     * Both serializers must be non-null. They are passed to LinkedHashMapSerializer in argument order.
     */
    public static final LinkedHashMapSerializer combineDescriptors(KSerializer kSerializer, KSerializer kSerializer2) {
        kSerializer.getClass();
        kSerializer2.getClass();
        return new LinkedHashMapSerializer(kSerializer, kSerializer2);
    }

    // Returns the serializer itself when its descriptor already allows null, otherwise wraps it.
    public static final KSerializer wrapDescriptor(KSerializer kSerializer) {
        kSerializer.getClass();
        if (kSerializer.getDescriptor().isNullable()) {
            return kSerializer;
        }
        return new NullableSerializer(kSerializer);
    }
}
