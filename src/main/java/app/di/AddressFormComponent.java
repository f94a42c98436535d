package app.di;

/**
 * Created by ComponentProvider id 8, which it keeps to reach both components.
 */
public final class AddressFormComponent {
    public final ComponentProvider provider;

    public AddressFormComponent(ComponentProvider provider) {
        this.provider = provider;
    }
}
