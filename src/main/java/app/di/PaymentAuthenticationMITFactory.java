package app.di;

/**
 * Created by ComponentProvider id 47, which it keeps to reach both components.
 */
public final class PaymentAuthenticationMITFactory {
    public final ComponentProvider provider;
    /** The same provider, under the name the fragment reads it by (component.singletonComponent). */
    public final ComponentProvider component;

    public PaymentAuthenticationMITFactory(ComponentProvider provider) {
        this.provider = provider;
        this.component = provider;
    }
}
