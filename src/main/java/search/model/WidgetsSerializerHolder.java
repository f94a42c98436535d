package search.model;

/**
 * Every call returns the single WidgetsSerializer.INSTANCE.
 */
public final class WidgetsSerializerHolder {
    public final jl.d_2 serializer() {
        return WidgetsSerializer.INSTANCE;
    }
}
