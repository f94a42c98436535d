/*
 * Represents a validation error that carries no data. Every InvalidValidationError equals every
 * other and shares one hash code, and its serializer is built on first request and then reused.
 */
package app.chat.serializers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class InvalidValidationError implements ValidationError {
    public static final InvalidValidationError INSTANCE = new InvalidValidationError();
    /**
     * PUBLICATION mode lets concurrent first calls each run the factory, but every caller then
     * gets the one value that was published.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new es.bridavia.tienda.modules.address.fragment.SerializerFactory(24));
    public InvalidValidationError() {
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof InvalidValidationError);
    }

    public int hashCode() {
        return 988999117;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    public String toString() {
        return "InvalidValidationError";
    }
}
