/*
 * Holds a ComponentProvider and is typed as a PresenterFactory, adding no methods of its own.
 */
package app.di;

public final class GridFactory implements factories.PresenterFactory {
    public final ComponentProvider componentProvider;

    public GridFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
