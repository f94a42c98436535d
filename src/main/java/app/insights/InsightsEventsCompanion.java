/*
 * Returns the shared InsightsEventsSerializer instance used for the events request.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class InsightsEventsCompanion {
    public final KSerializer serializer() {
        return InsightsEventsSerializer.instance;
    }
}
