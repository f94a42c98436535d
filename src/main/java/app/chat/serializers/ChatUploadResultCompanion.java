package app.chat.serializers;

/**
 * Hands out the shared ChatUploadResultSerializer instance instead of building a new one.
 */
public final class ChatUploadResultCompanion {
    public final jl.d_2 serializer() {
        return ChatUploadResultSerializer.INSTANCE;
    }
}
