package app.home.model;

public final class HighlightedCompanion {
    /**
     * Always returns the static HighlightedSerializer instance.
     */
    public final jl.d_2 serializer() {
        return HighlightedSerializer.INSTANCE;
    }
}
