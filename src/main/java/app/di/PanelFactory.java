/*
 * Stores the ComponentProvider it is built with and declares no methods.
 */
package app.di;

public final class PanelFactory {
    public final ComponentProvider componentProvider;

    public PanelFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
