package app.chat.serializers;

/**
 * Hands out the shared InvalidFileTypeExtraSerializer instance instead of building a new one.
 */
public final class InvalidFileTypeExtraCompanion {
    public final jl.d_2 serializer() {
        return InvalidFileTypeExtraSerializer.INSTANCE;
    }
}
