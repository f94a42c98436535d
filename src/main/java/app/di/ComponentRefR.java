/*
 * Keeps the ComponentProvider that ComponentProvider.get hands it for id 23.
 */
package app.di;

public final class ComponentRefR {
    public final ComponentProvider provider;

    public ComponentRefR(ComponentProvider provider) {
        this.provider = provider;
    }
}
