/*
 * Returns the shared serializer for CreateCheckoutBody through its companion.
 */
package api.bodies;

import kotlinx.serialization.KSerializer;

public final class CreateCheckoutBodyCompanion {
    public final KSerializer serializer() {
        return CreateCheckoutBodySerializer.INSTANCE;
    }
}
