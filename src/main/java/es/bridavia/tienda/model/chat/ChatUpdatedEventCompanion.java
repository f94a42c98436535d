/*
 * Hands out ChatUpdatedEventSerializer.INSTANCE as the serializer for updated-conversation events.
 */
package es.bridavia.tienda.model.chat;

import kotlinx.serialization.KSerializer;

public final class ChatUpdatedEventCompanion {
    public final KSerializer serializer() {
        return ChatUpdatedEventSerializer.INSTANCE;
    }
}
