/*
 * Returns the shared ChatUpdatedPayloadSerializer singleton as the serializer for
 * ChatUpdatedPayload.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class ChatUpdatedPayloadCompanion {
    public final KSerializer serializer() {
        return ChatUpdatedPayloadSerializer.INSTANCE;
    }
}
