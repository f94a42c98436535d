/*
 * Returns the shared ChatAuthorSerializer singleton, so every caller gets the same serializer for
 * ChatAuthor.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class ChatAuthorCompanion {
    public final KSerializer serializer() {
        return ChatAuthorSerializer.INSTANCE;
    }
}
