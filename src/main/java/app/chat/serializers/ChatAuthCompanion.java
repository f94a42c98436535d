/*
 * Returns the shared ChatAuthSerializer singleton for ChatAuth serialization callers.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class ChatAuthCompanion {
    public final KSerializer serializer() {
        return ChatAuthSerializer.INSTANCE;
    }
}
