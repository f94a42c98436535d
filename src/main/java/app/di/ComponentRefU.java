/*
 * Keeps the ComponentProvider that ComponentProvider.get hands it for id 26.
 */
package app.di;

public final class ComponentRefU {
    public final ComponentProvider provider;

    public ComponentRefU(ComponentProvider provider) {
        this.provider = provider;
    }
}
