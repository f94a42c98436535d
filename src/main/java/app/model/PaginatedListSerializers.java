/*
 * Wraps a non-null item serializer in a new PaginatedListSerializer; getClass() throws on null.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class PaginatedListSerializers {
    public final <T> KSerializer serializer(KSerializer typeSerializer) {
        typeSerializer.getClass();
        return new PaginatedListSerializer(typeSerializer);
    }
}
