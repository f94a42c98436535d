/*
 * Gives callers the one shared ChatUploadErrorsSerializer for ChatUploadErrors values.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class ChatUploadErrorsCompanion {
    public final KSerializer serializer() {
        return ChatUploadErrorsSerializer.INSTANCE;
    }
}
