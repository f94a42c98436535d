/*
 * Holds only the ComponentProvider given at construction, with no methods.
 */
package app.di;

public final class CardFactory {
    public final ComponentProvider componentProvider;

    public CardFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
