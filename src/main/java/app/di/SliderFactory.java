/*
 * Stores the ComponentProvider it receives and declares no methods.
 */
package app.di;

public final class SliderFactory {
    public final ComponentProvider componentProvider;

    public SliderFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
