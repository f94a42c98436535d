/*
 * Returns the shared ConvertedFiltersSerializer instance as a KSerializer.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class ConvertedFiltersCompanion {
    public final KSerializer serializer() {
        return ConvertedFiltersSerializer.INSTANCE;
    }
}
