/*
 * Returns the shared UserMessagePayloadSerializer singleton as the serializer for
 * UserMessagePayload.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class UserMessagePayloadCompanion {
    public final KSerializer serializer() {
        return UserMessagePayloadSerializer.INSTANCE;
    }
}
