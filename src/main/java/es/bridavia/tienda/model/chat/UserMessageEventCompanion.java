/*
 * Hands out the single UserMessageEventSerializer instance as the serializer for user message
 * events.
 */
package es.bridavia.tienda.model.chat;

import kotlinx.serialization.KSerializer;

public final class UserMessageEventCompanion {
    public final KSerializer serializer() {
        return UserMessageEventSerializer.INSTANCE;
    }
}
