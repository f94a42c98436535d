/*
 * Hands out the shared HighlightedGroupSerializer singleton instead of creating a new one.
 */
package app.home.model;

import kotlinx.serialization.KSerializer;

public final class HighlightedGroupSerializerProvider {
    public final KSerializer serializer() {
        return HighlightedGroupSerializer.INSTANCE;
    }
}
