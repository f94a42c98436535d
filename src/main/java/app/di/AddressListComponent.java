package app.di;

/**
 * Created by ComponentProvider id 7, which it keeps to reach both components.
 */
public final class AddressListComponent {
    public final ComponentProvider provider;

    public AddressListComponent(ComponentProvider provider) {
        this.provider = provider;
    }
}
