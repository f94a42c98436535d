/*
 * Holds only the ComponentProvider given at construction; no methods.
 */
package app.di;

public final class StepFactory {
    public final ComponentProvider componentProvider;

    public StepFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
