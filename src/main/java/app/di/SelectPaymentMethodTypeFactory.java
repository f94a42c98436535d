package app.di;

/**
 * Created by ComponentProvider id 49, which it keeps to reach both components.
 */
public final class SelectPaymentMethodTypeFactory {
    public final ComponentProvider provider;

    public SelectPaymentMethodTypeFactory(ComponentProvider provider) {
        this.provider = provider;
    }
}
