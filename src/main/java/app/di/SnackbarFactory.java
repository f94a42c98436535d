/*
 * Keeps the ComponentProvider passed to its constructor and declares no other members.
 */
package app.di;

public final class SnackbarFactory {
    public final ComponentProvider componentProvider;

    public SnackbarFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
