/*
 * Stores the ComponentProvider it receives and declares no methods.
 */
package app.di;

public final class ModalFactory {
    public final ComponentProvider componentProvider;

    public ModalFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
