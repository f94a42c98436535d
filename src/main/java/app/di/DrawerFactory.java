/*
 * Stores the ComponentProvider it receives and declares no methods.
 */
package app.di;

public final class DrawerFactory {
    public final ComponentProvider componentProvider;

    public DrawerFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
