/*
 * Supplies the shared HomeHighlightedProductSerializer singleton to callers asking for a
 * serializer.
 */
package app.home.model;

import kotlinx.serialization.KSerializer;

public final class HomeHighlightedProductSerializerProvider {
    public final KSerializer serializer() {
        return HomeHighlightedProductSerializer.INSTANCE;
    }
}
