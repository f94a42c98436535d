/*
 * Single shared value for a cart error of unknown kind, printed as "Unknown". Its serializer is
 * created on first use through a lazy value in PUBLICATION mode, where concurrent first calls may
 * each run the factory but all of them see the first stored result.
 */
package es.bridavia.tienda.repository.cart;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class UnknownCartError implements CartError {
    public static final UnknownCartError INSTANCE;
    public static final Object serializerLazy;

    static {
        UnknownCartError instance = new UnknownCartError();
        INSTANCE = instance;
        SerializerFactory serializerFactory =
         new SerializerFactory(1);
        serializerLazy =
         LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    @Override
    public final int hashCode() {
        return -1832022151;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }

    public final KSerializer serializer() {
        Lazy lazy = (Lazy) UnknownCartError.serializerLazy;
        return (KSerializer) lazy.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UnknownCartError)) {
            return false;
        } else {
            return true;
        }
    }
}
