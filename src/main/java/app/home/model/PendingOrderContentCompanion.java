package app.home.model;

public final class PendingOrderContentCompanion {
    /**
     * Returns the one static serializer instance.
     */
    public final jl.d_2 serializer() {
        return PendingOrderContentSerializer.INSTANCE;
    }
}
