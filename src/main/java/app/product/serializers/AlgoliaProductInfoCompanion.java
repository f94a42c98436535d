package app.product.serializers;

/**
 * Returns the shared INSTANCE, so every caller gets the same serializer.
 */
public final class AlgoliaProductInfoCompanion {
    public final jl.d_2 serializer() {
        return AlgoliaProductInfoSerializer.INSTANCE;
    }
}
