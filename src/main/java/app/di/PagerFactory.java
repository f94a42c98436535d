/*
 * Keeps the ComponentProvider passed to its constructor; it declares no methods.
 */
package app.di;

public final class PagerFactory {
    public final ComponentProvider componentProvider;

    public PagerFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
