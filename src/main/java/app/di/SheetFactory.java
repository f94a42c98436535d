/*
 * Holds the ComponentProvider given at construction; no methods.
 */
package app.di;

public final class SheetFactory {
    public final ComponentProvider componentProvider;

    public SheetFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
