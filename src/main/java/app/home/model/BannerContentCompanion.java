package app.home.model;

public final class BannerContentCompanion {
    /**
     * Returns the shared instance built once in the serializer's static block.
     */
    public final jl.d_2 serializer() {
        return BannerContentSerializer.INSTANCE;
    }
}
