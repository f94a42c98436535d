package analytics3;

/**
 * Hands out the one shared serializer rather than creating new ones.
 */
public final class MOAnalyticsEventCompanion {

    public final jl.d_2 serializer() {
        return MOAnalyticsEventSerializer.INSTANCE;
    }
}
