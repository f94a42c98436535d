/*
 * Keeps the ComponentProvider passed to its constructor; it declares no methods.
 */
package app.di;

public final class ScreenFactory {
    public final ComponentProvider componentProvider;

    public ScreenFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
