/*
 * Keeps the ComponentProvider passed to its constructor; it declares no methods.
 */
package app.di;

public final class FooterFactory {
    public final ComponentProvider componentProvider;

    public FooterFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
