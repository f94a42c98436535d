/*
 * Holds only the ComponentProvider given at construction; no methods.
 */
package app.di;

public final class ViewerFactory {
    public final ComponentProvider componentProvider;

    public ViewerFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
