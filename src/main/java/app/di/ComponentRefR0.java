package app.di;

/**
 * Created by ComponentProvider id 48, which it keeps to reach both components.
 */
public final class ComponentRefR0 {
    public final ComponentProvider provider;
    /** The same provider, under the name PaymentAuthenticationFragment reads it by (component.singletonComponent). */
    public final ComponentProvider component;

    public ComponentRefR0(ComponentProvider provider) {
        this.provider = provider;
        this.component = provider;
    }
}
