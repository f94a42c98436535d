/*
 * Returns the shared ChatDetailSerializer singleton as the serializer for ChatDetail.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class ChatDetailCompanion {
    public final KSerializer serializer() {
        return ChatDetailSerializer.INSTANCE;
    }
}
