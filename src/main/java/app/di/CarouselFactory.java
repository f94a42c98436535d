/*
 * Stores the ComponentProvider it is constructed with and declares no methods.
 */
package app.di;

public final class CarouselFactory {
    public final ComponentProvider componentProvider;

    public CarouselFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
