/*
 * Keeps the ComponentProvider passed in at construction; no methods.
 */
package app.di;

public final class LayoutFactory {
    public final ComponentProvider componentProvider;

    public LayoutFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
