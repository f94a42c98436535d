/*
 * Keeps the ComponentProvider passed to its constructor; it declares no methods.
 */
package app.di;

public final class WizardFactory {
    public final ComponentProvider componentProvider;

    public WizardFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
