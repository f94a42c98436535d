package app.di;

/**
 * Created by ComponentProvider id 5, which it keeps to reach both components.
 */
public final class AddressComponent {
    public final ComponentProvider provider;

    public AddressComponent(ComponentProvider provider) {
        this.provider = provider;
    }
}
