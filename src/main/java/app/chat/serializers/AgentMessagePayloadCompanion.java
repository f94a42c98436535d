/*
 * Returns the shared AgentMessagePayloadSerializer singleton for callers needing this serializer.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class AgentMessagePayloadCompanion {
    public final KSerializer serializer() {
        return AgentMessagePayloadSerializer.INSTANCE;
    }
}
