/*
 * Hands out AgentAssignedMessageEventSerializer.INSTANCE as the serializer for this chat event.
 */
package es.bridavia.tienda.model.chat;

import kotlinx.serialization.KSerializer;

public final class AgentAssignedMessageEventCompanion {
    public final KSerializer serializer() {
        return AgentAssignedMessageEventSerializer.INSTANCE;
    }
}
