package app.chat.serializers;

/**
 * Hands out the shared QueueUpdatedPayloadSerializer instance instead of building a new one.
 */
public final class QueueUpdatedPayloadCompanion {
    public final jl.d_2 serializer() {
        return QueueUpdatedPayloadSerializer.INSTANCE;
    }
}
