/*
 * Holds the ComponentProvider given at construction; no methods.
 */
package app.di;

public final class PageFactory {
    public final ComponentProvider componentProvider;

    public PageFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
