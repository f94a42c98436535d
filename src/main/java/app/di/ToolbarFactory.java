/*
 * Keeps the ComponentProvider handed to its constructor and declares no methods.
 */
package app.di;

public final class ToolbarFactory {
    public final ComponentProvider componentProvider;

    public ToolbarFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
