/*
 * Keeps the ComponentProvider handed to its constructor and declares no methods at all.
 */
package app.di;

public final class SelectorFactory {
    public final ComponentProvider componentProvider;

    public SelectorFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
