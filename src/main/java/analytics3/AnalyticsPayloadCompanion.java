/*
 * Returns the single shared AnalyticsPayloadSerializer instance for AnalyticsPayload values.
 */
package analytics3;

import kotlinx.serialization.KSerializer;

public final class AnalyticsPayloadCompanion {

    public final KSerializer serializer() {
        return AnalyticsPayloadSerializer.INSTANCE;
    }
}
