package es.bridavia.tienda.repository.remoteconfig;

public final class UnleashVariantCompanion {

    /**
     * Every call returns the same shared instance.
     */
    public final jl.d_2 serializer() {
        return UnleashVariantSerializer.INSTANCE;
    }
}
