/*
 * Returns the single shared MOAnalyticsEventSerializer instance for MOAnalyticsEvent values.
 */
package analytics3;

import kotlinx.serialization.KSerializer;

public final class MOAnalyticsEventCompanion {

    public final KSerializer serializer() {
        return MOAnalyticsEventSerializer.INSTANCE;
    }
}
