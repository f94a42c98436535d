package app.home.model;

public final class CarouselCompanion {
    /**
     * Hands back the one static instance, never a new serializer.
     */
    public final jl.d_2 serializer() {
        return CarouselSerializer.INSTANCE;
    }
}
