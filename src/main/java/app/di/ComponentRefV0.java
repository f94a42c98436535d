/*
 * Keeps the ComponentProvider that ComponentProvider.get hands it for id 51.
 */
package app.di;

public final class ComponentRefV0 {
    public final ComponentProvider provider;

    public ComponentRefV0(ComponentProvider provider) {
        this.provider = provider;
    }
}
