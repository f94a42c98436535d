/*
 * Hands out the single shared HighlightedProduct serializer through serializer().
 */
package app.home.model;

import kotlinx.serialization.KSerializer;

public final class HighlightedProductCompanion {
    public final KSerializer serializer() {
        return HighlightedProductSerializer.INSTANCE;
    }
}
