/*
 * Hands out the single shared Highlighted serializer through serializer().
 */
package app.home.model;

import kotlinx.serialization.KSerializer;

public final class HighlightedCompanion {
    public final KSerializer serializer() {
        return HighlightedSerializer.INSTANCE;
    }
}
