/*
 * Stores the ComponentProvider it is built with and declares no methods.
 */
package app.di;

public final class FormFactory {
    public final ComponentProvider componentProvider;

    public FormFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
