/*
 * Returns the shared EventsResponseSerializer instance used for EventsResponse.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class EventsResponseCompanion {
    public final KSerializer serializer() {
        return EventsResponseSerializer.instance;
    }
}
