/*
 * Keeps the ComponentProvider passed to its constructor; it declares no methods.
 */
package app.di;

public final class MenuFactory {
    public final ComponentProvider componentProvider;

    public MenuFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
