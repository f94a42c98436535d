/*
 * Returns the shared ObjectDataAfterSearchSerializer instance as a KSerializer.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class ObjectDataAfterSearchCompanion {
    public final KSerializer serializer() {
        return ObjectDataAfterSearchSerializer.INSTANCE;
    }
}
