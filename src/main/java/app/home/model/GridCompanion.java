package app.home.model;

public final class GridCompanion {
    /**
     * Returns the shared static GridSerializer, the same object every call.
     */
    public final jl.d_2 serializer() {
        return GridSerializer.INSTANCE;
    }
}
