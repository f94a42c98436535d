/*
 * Hands out ChatReleasedEventSerializer.INSTANCE as the serializer for released-conversation
 * events.
 */
package es.bridavia.tienda.model.chat;

import kotlinx.serialization.KSerializer;

public final class ChatReleasedEventCompanion {
    public final KSerializer serializer() {
        return ChatReleasedEventSerializer.INSTANCE;
    }
}
