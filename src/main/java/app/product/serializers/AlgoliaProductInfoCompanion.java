/*
 * Returns the shared AlgoliaProductInfoSerializer instance as this type's KSerializer.
 */
package app.product.serializers;

import kotlinx.serialization.KSerializer;

public final class AlgoliaProductInfoCompanion {
    public final KSerializer serializer() {
        return AlgoliaProductInfoSerializer.INSTANCE;
    }
}
