package app.chat.serializers;

/**
 * Hands out the shared AgentAssignedPayloadSerializer instance instead of building a new one.
 */
public final class AgentAssignedPayloadCompanion {
    public final jl.d_2 serializer() {
        return AgentAssignedPayloadSerializer.INSTANCE;
    }
}
