/*
 * Keeps the ComponentProvider passed to its constructor; it declares no methods.
 */
package app.di;

public final class BannerFactory {
    public final ComponentProvider componentProvider;

    public BannerFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
