/*
 * Keeps the ComponentProvider that ComponentProvider.get hands it for id 24.
 */
package app.di;

public final class ComponentRefS {
    public final ComponentProvider provider;

    public ComponentRefS(ComponentProvider provider) {
        this.provider = provider;
    }
}
