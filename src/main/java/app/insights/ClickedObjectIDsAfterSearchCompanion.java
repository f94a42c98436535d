/*
 * Exposes the shared ClickedObjectIDsAfterSearchSerializer singleton as the serializer for this
 * model.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class ClickedObjectIDsAfterSearchCompanion {
    public final KSerializer serializer() {
        return ClickedObjectIDsAfterSearchSerializer.instance;
    }
}
