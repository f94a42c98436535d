package app.di;

/**
 * Created by ComponentProvider id 53, which it keeps to reach both components.
 */
public final class FacetFilters {
    public final ComponentProvider provider;

    public FacetFilters(ComponentProvider provider) {
        this.provider = provider;
    }
}
