/*
 * Holds the ComponentProvider given at construction; no methods.
 */
package app.di;

public final class TileFactory {
    public final ComponentProvider componentProvider;

    public TileFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
