/*
 * Keeps the ComponentProvider passed in at construction; no methods.
 */
package app.di;

public final class PopupFactory {
    public final ComponentProvider componentProvider;

    public PopupFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
