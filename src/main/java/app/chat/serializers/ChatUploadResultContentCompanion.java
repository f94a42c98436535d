/*
 * Returns the shared ChatUploadResultContentSerializer singleton as the serializer for
 * ChatUploadResultContent.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class ChatUploadResultContentCompanion {
    public final KSerializer serializer() {
        return ChatUploadResultContentSerializer.INSTANCE;
    }
}
