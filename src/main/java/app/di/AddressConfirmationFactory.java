package app.di;

/**
 * The address confirmation screen's factory: it reaches the app-wide graph through
 * parentComponent.singletonComponent.
 */
public final class AddressConfirmationFactory {
    public final ComponentProvider parentComponent;

    public AddressConfirmationFactory(ComponentProvider parentComponent) {
        this.parentComponent = parentComponent;
    }
}
