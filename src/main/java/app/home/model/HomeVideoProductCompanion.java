package app.home.model;

public final class HomeVideoProductCompanion {
    /**
     * Always returns the same static instance created at class initialization.
     */
    public final jl.d_2 serializer() {
        return HomeVideoProductSerializer.INSTANCE;
    }
}
