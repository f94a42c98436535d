/*
 * Keeps the ComponentProvider handed to its constructor and declares no methods.
 */
package app.di;

public final class GalleryFactory {
    public final ComponentProvider componentProvider;

    public GalleryFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
