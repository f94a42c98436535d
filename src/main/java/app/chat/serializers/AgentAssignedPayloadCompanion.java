/*
 * Hands out the single AgentAssignedPayloadSerializer instance rather than creating a new
 * serializer.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class AgentAssignedPayloadCompanion {
    public final KSerializer serializer() {
        return AgentAssignedPayloadSerializer.INSTANCE;
    }
}
