package app.chat.serializers;

/**
 * Hands out the shared AgentMessagePayloadSerializer instance instead of building a new one.
 */
public final class AgentMessagePayloadCompanion {
    public final jl.d_2 serializer() {
        return AgentMessagePayloadSerializer.INSTANCE;
    }
}
