/*
 * Stores the ComponentProvider it is constructed with and declares no methods.
 */
package app.di;

public final class LabelFactory {
    public final ComponentProvider componentProvider;

    public LabelFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
