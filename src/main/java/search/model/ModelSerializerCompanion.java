/*
 * Returns the one shared ModelSerializer instance instead of building a new serializer.
 */
package search.model;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerCompanion {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
