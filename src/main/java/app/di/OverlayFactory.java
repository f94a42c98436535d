/*
 * Keeps the ComponentProvider handed to its constructor and declares no methods.
 */
package app.di;

public final class OverlayFactory {
    public final ComponentProvider componentProvider;

    public OverlayFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
