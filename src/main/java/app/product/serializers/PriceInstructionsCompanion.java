/*
 * Hands out the shared serializer instance for price instructions.
 */
package app.product.serializers;

import kotlinx.serialization.KSerializer;

public final class PriceInstructionsCompanion {
    public final KSerializer serializer() {
        return PriceInstructionsSerializer.INSTANCE;
    }
}
