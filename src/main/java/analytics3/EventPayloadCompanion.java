package analytics3;

/**
 * Hands out the one shared serializer rather than creating new ones.
 */
public final class EventPayloadCompanion {

    public final jl.d_2 serializer() {
        return EventPayloadSerializer.INSTANCE;
    }
}
