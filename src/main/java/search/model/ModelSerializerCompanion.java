package search.model;

/**
 * Every call returns the one shared ModelSerializer.INSTANCE.
 */
public final class ModelSerializerCompanion {
    public final jl.d_2 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
