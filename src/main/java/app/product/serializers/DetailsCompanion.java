/*
 * Returns the shared DetailsSerializer instance as this type's KSerializer.
 */
package app.product.serializers;

import kotlinx.serialization.KSerializer;

public final class DetailsCompanion {
    public final KSerializer serializer() {
        return DetailsSerializer.INSTANCE;
    }
}
