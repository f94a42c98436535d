package app.di;

/**
 * Created by ComponentProvider id 47, which it keeps to reach both components.
 */
public final class PaymentAuthenticationMITFactory {
    public final ComponentProvider provider;

    public PaymentAuthenticationMITFactory(ComponentProvider provider) {
        this.provider = provider;
    }
}
