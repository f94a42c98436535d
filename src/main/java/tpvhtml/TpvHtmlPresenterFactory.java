package tpvhtml;

/**
 * What TpvHtmlFragment builds its presenter from: the TPV HTML screen's component (its parent gives
 * the app component's providers) and the factory of the payment data source for its context.
 */
public final class TpvHtmlPresenterFactory {
    public final Object component;
    public final Object paymentSourceFactory;

    public TpvHtmlPresenterFactory(Object component, Object paymentSourceFactory) {
        this.component = component;
        this.paymentSourceFactory = paymentSourceFactory;
    }
}
