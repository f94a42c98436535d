/*
 * Returns the one shared ElementSerializer instance instead of building a new serializer.
 */
package search.model;

import kotlinx.serialization.KSerializer;

public final class ElementSerializerCompanion {
    public final KSerializer serializer() {
        return ElementSerializer.INSTANCE;
    }
}
