/*
 * Returns the shared ChatUploadResultPayloadSerializer singleton as the serializer for
 * ChatUploadResultPayload.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;

public final class ChatUploadResultPayloadCompanion {
    public final KSerializer serializer() {
        return ChatUploadResultPayloadSerializer.INSTANCE;
    }
}
