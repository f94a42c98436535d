/*
 * Returns the shared serializer for DraftBody through its companion.
 */
package api.bodies;

import kotlinx.serialization.KSerializer;

public final class DraftBodyCompanion {
    public final KSerializer serializer() {
        return DraftBodySerializer.INSTANCE;
    }
}
