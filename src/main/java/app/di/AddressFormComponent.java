package app.di;

/**
 * Created by ComponentProvider id 8, which it keeps to reach both components.
 */
public final class AddressFormComponent {
    public final ComponentProvider provider;

    /** The address forms' graph, under the names the three form fragments read it by. */
    public final AddressFormScope component;
    public final AddressFormScope activityComponent;

    public AddressFormComponent(ComponentProvider provider) {
        this.provider = provider;
        this.component = new AddressFormScope(new AddressFormGraph(provider.appComponent));
        this.activityComponent = this.component;
    }
}
