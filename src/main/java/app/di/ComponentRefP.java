/*
 * Keeps the ComponentProvider that ComponentProvider.get hands it for id 21.
 */
package app.di;

public final class ComponentRefP {
    public final ComponentProvider provider;

    public ComponentRefP(ComponentProvider provider) {
        this.provider = provider;
    }
}
