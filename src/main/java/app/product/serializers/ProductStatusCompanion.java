/*
 * Hands out the shared serializer instance for product status.
 */
package app.product.serializers;

import kotlinx.serialization.KSerializer;

public final class ProductStatusCompanion {
    public final KSerializer serializer() {
        return ProductStatusSerializer.instance;
    }
}
