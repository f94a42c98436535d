/*
 * Represents an edit error with no more specific type as one shared singleton, whose serializer is
 * built lazily on first use.
 */
package es.bridavia.tienda.repository.edit;

import es.bridavia.tienda.modules.address.fragment.SerializerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class UnknownEditError implements OrderEditError {
    public static final UnknownEditError INSTANCE;
    public static final Object lazySerializer$delegate;

    static {
        UnknownEditError unknownEditError = new UnknownEditError();
        INSTANCE = unknownEditError;
        // PUBLICATION mode lets several threads run the factory at once, and the first result is
        // kept for all.
        lazySerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(3));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UnknownEditError;
    }

    /**
     * A constant hash stays consistent with equals, which treats every UnknownEditError as equal.
     */
    public int hashCode() {
        return -699378726;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer$delegate).getValue();
    }

    public String toString() {
        return "Unknown";
    }
}
