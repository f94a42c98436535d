package app.di;

/**
 * Created by ComponentProvider id 5, which it keeps to reach both components.
 */
public final class AddressComponent {
    public final ComponentProvider provider;

    /** The same provider, under the name the address map reads the app graph through (delegate.singletonComponent). */
    public final ComponentProvider delegate;

    public AddressComponent(ComponentProvider provider) {
        this.provider = provider;
        this.delegate = provider;
    }
}
