/*
 * Keeps the ComponentProvider that ComponentProvider.get hands it for id 3.
 */
package app.di;

public final class ComponentRefT0 {
    public final ComponentProvider provider;

    public ComponentRefT0(ComponentProvider provider) {
        this.provider = provider;
    }
}
