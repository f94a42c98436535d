/*
 * Holds the ComponentProvider given at construction; no methods.
 */
package app.di;

public final class FeedFactory {
    public final ComponentProvider componentProvider;

    public FeedFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
