package app.home.model;

public final class HighlightedProductCompanion {
    /**
     * Returns the single static instance, never a fresh serializer.
     */
    public final jl.d_2 serializer() {
        return HighlightedProductSerializer.INSTANCE;
    }
}
