/*
 * Holds only the ComponentProvider given at construction; no methods.
 */
package app.di;

public final class HintFactory {
    public final ComponentProvider componentProvider;

    public HintFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
