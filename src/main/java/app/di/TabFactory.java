/*
 * Keeps the ComponentProvider passed to its constructor; it declares no methods.
 */
package app.di;

public final class TabFactory {
    public final ComponentProvider componentProvider;

    public TabFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
