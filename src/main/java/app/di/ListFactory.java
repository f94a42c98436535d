/*
 * Holds the ComponentProvider given to its constructor and declares no methods.
 */
package app.di;

public final class ListFactory {
    public final ComponentProvider componentProvider;

    public ListFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
