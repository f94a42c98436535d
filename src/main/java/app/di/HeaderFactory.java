/*
 * Keeps the ComponentProvider passed to its constructor; it declares no methods.
 */
package app.di;

public final class HeaderFactory {
    public final ComponentProvider componentProvider;

    public HeaderFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
