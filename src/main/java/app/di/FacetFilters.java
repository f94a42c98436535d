package app.di;

/**
 * Created by ComponentProvider id 53, which it keeps to reach both components.
 */
public final class FacetFilters {
    public final ComponentProvider provider;
    /** The same provider, under the name the PDF viewer reads it by. */
    public final ComponentProvider componentHolder;

    public FacetFilters(ComponentProvider provider) {
        this.provider = provider;
        this.componentHolder = provider;
    }
}
