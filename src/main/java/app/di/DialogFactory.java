/*
 * Keeps the ComponentProvider passed to its constructor; it declares no methods.
 */
package app.di;

public final class DialogFactory {
    public final ComponentProvider componentProvider;

    public DialogFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
