package es.bridavia.tienda.common.base;

/**
 * Presenter for screens that receive onShow and onHide in addition to start.
 */
public abstract class ScreenPresenter<V> extends BasePresenter<V> {
    public ScreenPresenter(PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
    }

    public void onHide() {
    }

    public void onShow() {
    }

    // The failed-payment dialog (PaymentAuthFragment) retries through payOrderInvoked and closes
    // through cancelOrderPaymentInvoked. Screens name their retry retryPaymentOperation,
    // onButtonClicked or onChangePaymentClicked: each name forwards to the next, so the one a
    // screen overrides is the one reached.

    public void retryPaymentOperation() {
        onButtonClicked();
    }

    public void onButtonClicked() {
        onChangePaymentClicked();
    }

    public void onChangePaymentClicked() {
    }

    /** The screen loads its content again. */
    public void onRefresh() {
    }

    public final void payOrderInvoked() {
        retryPaymentOperation();
    }

    /**
     * The payment authentication (TPV) succeeded (PaymentAuthFragment's result): by default the
     * screen loads its content again; a screen that was confirming something goes on with it.
     */
    public void paymentSucceeded() {
        onRefresh();
    }

    public final void cancelOrderPaymentInvoked() {
        onRefresh();
    }
}
