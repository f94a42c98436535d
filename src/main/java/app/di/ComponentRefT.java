/*
 * Keeps the ComponentProvider that ComponentProvider.get hands it for id 25.
 */
package app.di;

public final class ComponentRefT {
    public final ComponentProvider provider;

    public ComponentRefT(ComponentProvider provider) {
        this.provider = provider;
    }
}
