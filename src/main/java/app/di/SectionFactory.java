/*
 * Stores the ComponentProvider it is constructed with and declares no methods at all.
 */
package app.di;

public final class SectionFactory {
    public final ComponentProvider componentProvider;

    public SectionFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
