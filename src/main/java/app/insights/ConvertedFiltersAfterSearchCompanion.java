/*
 * Returns the shared ConvertedFiltersAfterSearchSerializer instance as a KSerializer.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class ConvertedFiltersAfterSearchCompanion {
    public final KSerializer serializer() {
        return ConvertedFiltersAfterSearchSerializer.INSTANCE;
    }
}
