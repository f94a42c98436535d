package app.serializers;

public final class OrderLineSerializerProvider {
    /**
     * Always returns the shared singleton; no serializer is created per call.
     */
    public final jl.d_2 serializer() {
        return OrderLineSerializer.INSTANCE;
    }
}
