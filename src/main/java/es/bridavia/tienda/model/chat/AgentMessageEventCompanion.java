/*
 * Hands out AgentMessageEventSerializer.INSTANCE as the serializer for agent message events.
 */
package es.bridavia.tienda.model.chat;

import kotlinx.serialization.KSerializer;

public final class AgentMessageEventCompanion {
    public final KSerializer serializer() {
        return AgentMessageEventSerializer.INSTANCE;
    }
}
