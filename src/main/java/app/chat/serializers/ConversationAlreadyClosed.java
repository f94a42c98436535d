/*
 * Represents a single ValidationError case that carries no data. It has one shared INSTANCE,
 * equality by type, a constant hash code and a fixed text form. Its serializer comes from a Lazy
 * set up in the static block, so loading the class does not build the serializer; serializer()
 * builds it on the first call.
 */
package app.chat.serializers;

import es.bridavia.tienda.modules.address.fragment.LazySerializerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ConversationAlreadyClosed implements ValidationError {
    /**
     * The shared instance; because equals only checks the type, any other instance would compare
     * equal to it.
     */
    public static final ConversationAlreadyClosed INSTANCE = new ConversationAlreadyClosed();
    public static final Object lazySerializer;

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the type, so no fields take part.
        return obj instanceof ConversationAlreadyClosed;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with type-only equality.
        return -241202100;
    }

    public final KSerializer serializer() {
        Lazy lazy = (Lazy) lazySerializer;
        KSerializer kSerializer = (KSerializer) lazy.getValue();
        return kSerializer;
    }

    @Override
    public final String toString() {
        return "ConversationAlreadyClosed";
    }

    static {
        LazySerializerFactory serializerFactory = new LazySerializerFactory(22);
        // In PUBLICATION mode several threads may run the factory at the same time, but only the
        // first result is stored, so every caller gets the same serializer.
        Object obj = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
        lazySerializer = obj;
    }
}
