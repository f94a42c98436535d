/*
 * Keeps the ComponentProvider passed in at construction and declares no methods.
 */
package app.di;

public final class CatalogFactory {
    public final ComponentProvider componentProvider;

    public CatalogFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
