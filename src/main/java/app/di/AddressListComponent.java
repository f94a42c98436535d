package app.di;

/**
 * Created by ComponentProvider id 7, which it keeps to reach both components.
 */
public final class AddressListComponent {
    public final ComponentProvider provider;
    /** The same provider under the name the address list reads the app-wide graph through. */
    public final ComponentProvider component;
    /** The fragment's component, under the name the address search reads the app-wide graph through. */
    public final FragmentComponent app;

    public AddressListComponent(ComponentProvider provider) {
        this.provider = provider;
        this.component = provider;
        this.app = provider.fragmentComponent;
    }
}
