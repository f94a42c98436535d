/*
 * Returns the single ChatUploadResultSerializer instance used for ChatUploadResult values.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class ChatUploadResultCompanion {
    public final KSerializer serializer() {
        return ChatUploadResultSerializer.INSTANCE;
    }
}
