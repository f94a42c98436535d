package es.bridavia.tienda.repository.remoteconfig;

public final class UnleashToggleCompanion {
    /**
     * Always returns the single shared serializer instance.
     */
    public final jl.d_2 serializer() {
        return UnleashToggleSerializer.INSTANCE;
    }
}
