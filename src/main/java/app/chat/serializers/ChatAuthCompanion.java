package app.chat.serializers;

/**
 * Hands out the shared ChatAuthSerializer instance instead of building a new one.
 */
public final class ChatAuthCompanion {
    public final jl.d_2 serializer() {
        return ChatAuthSerializer.INSTANCE;
    }
}
