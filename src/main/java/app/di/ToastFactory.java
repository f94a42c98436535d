/*
 * Stores the ComponentProvider it receives and declares no methods.
 */
package app.di;

public final class ToastFactory {
    public final ComponentProvider componentProvider;

    public ToastFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
