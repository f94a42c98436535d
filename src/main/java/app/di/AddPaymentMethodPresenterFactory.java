package app.di;

/** AddPaymentMethodFragment's factory (ComponentProvider 41), under the name its Hilt base casts to. */
public class AddPaymentMethodPresenterFactory extends ComponentRefK0 {
    public AddPaymentMethodPresenterFactory(ComponentProvider provider) {
        super(provider);
    }
}
