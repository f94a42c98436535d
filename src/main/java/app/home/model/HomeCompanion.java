package app.home.model;

public final class HomeCompanion {
    /**
     * Returns the one HomeSerializer instance created at class initialization.
     */
    public final jl.d_2 serializer() {
        return HomeSerializer.INSTANCE;
    }
}
