package app.chat.serializers;

/**
 * Hands out the shared ChatUploadErrorsSerializer instance instead of building a new one.
 */
public final class ChatUploadErrorsCompanion {
    public final jl.d_2 serializer() {
        return ChatUploadErrorsSerializer.INSTANCE;
    }
}
