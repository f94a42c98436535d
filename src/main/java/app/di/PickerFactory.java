/*
 * Holds only the ComponentProvider given at construction, with no methods.
 */
package app.di;

public final class PickerFactory {
    public final ComponentProvider componentProvider;

    public PickerFactory(ComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}
