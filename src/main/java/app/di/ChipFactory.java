/*
 * Holds the ComponentProvider given to its constructor; no methods.
 */
package app.di;

public final class ChipFactory {
    public final ComponentProvider componentProvider;

    public ChipFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
