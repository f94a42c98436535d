/*
 * Holds the ComponentProvider given to its constructor and declares no methods.
 */
package app.di;

public final class RowFactory {
    public final ComponentProvider componentProvider;

    public RowFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
