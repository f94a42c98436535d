/*
 * Returns the shared ViewedFiltersSerializer instance as a KSerializer.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class ViewedFiltersCompanion {
    public final KSerializer serializer() {
        return ViewedFiltersSerializer.INSTANCE;
    }
}
