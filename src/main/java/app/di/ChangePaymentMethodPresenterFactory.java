package app.di;

/** ChangePaymentMethodFragment's factory (ComponentProvider 42), under the name its Hilt base casts to. */
public class ChangePaymentMethodPresenterFactory extends ComponentRefL0 {
    public ChangePaymentMethodPresenterFactory(ComponentProvider provider) {
        super(provider);
    }
}
