package search.model;

/**
 * Every call returns the one shared ElementSerializer.INSTANCE.
 */
public final class ElementSerializerCompanion {
    public final jl.d_2 serializer() {
        return ElementSerializer.INSTANCE;
    }
}
