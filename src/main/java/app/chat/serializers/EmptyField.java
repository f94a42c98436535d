/*
 * Represents a single ValidationError case that carries no data. It has one shared INSTANCE,
 * equality by type, a constant hash code and a fixed text form. Its serializer is set up as a Lazy
 * in the static block and built on the first call to serializer().
 */
package app.chat.serializers;

import es.bridavia.tienda.modules.address.fragment.LazySerializerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class EmptyField implements ValidationError {
    public static final EmptyField INSTANCE = new EmptyField();
    public static final Object lazySerializer;

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the type, so every EmptyField equals INSTANCE.
        return obj instanceof EmptyField;
    }

    @Override
    public final int hashCode() {
        // The constant hash code matches the type-only equality above.
        return 612422370;
    }

    public final KSerializer serializer() {
        Lazy lazy = (Lazy) lazySerializer;
        KSerializer kSerializer = (KSerializer) lazy.getValue();
        return kSerializer;
    }

    @Override
    public final String toString() {
        return "EmptyField";
    }

    static {
        LazySerializerFactory serializerFactory = new LazySerializerFactory(23);
        // In PUBLICATION mode the factory may run on more than one thread at once, but only the
        // first result is kept and returned to all callers.
        Object obj = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
        lazySerializer = obj;
    }
}
