package es.bridavia.tienda.modules.payments;

import android.app.Activity;

import analytics.events.Screen;
import app.analytics2.AppSource;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationFragment;
import es.bridavia.tienda.repository.payments.PaymentAuthenticationDataSource;

import kotlin.jvm.functions.Function1;

/**
 * The payment authentication strategy that the checkout, edit-order-lines and edit-payment-method
 * flows extend; its state and flow steps live in CheckoutAuthenticationStrategy. The steps each
 * flow replaces: continuing (startAuthentication), giving up (cancelAuthentication, which closes
 * the flow), a failed challenge and the end without authentication.
 */
public abstract class PaymentAuthenticationStrategy extends CheckoutAuthenticationStrategy {

    /** The data source, under the name the checkout strategy reads it by. */
    public final PaymentAuthenticationDataSource repository;

    /** Where the authentication was continued from (the app itself unless a flow says otherwise). */
    public Screen source = AppSource.APP;

    public PaymentAuthenticationStrategy(PaymentAuthenticationStartPoint startPoint, PaymentAuthenticationDataSource dataSource, PresenterDependencies dependencies) {
        super(startPoint, dataSource, dependencies);
        this.repository = dataSource;
    }

    public final void setSource(Screen source) {
        this.source = source;
    }

    /** The authentication goes on from source. */
    public final void trackStarted(Screen source) {
        setSource(source);
    }

    /** Continuing: the checkout is confirmed (the flows of an order replace this). */
    @Override
    public void startAuthentication() {
        confirmCheckout();
    }

    /** Confirms what is being paid once it is authenticated; by default the parameters are fetched again. */
    public void confirmCheckout() {
        getAuthenticationParams();
    }

    /** Giving up closes the flow. */
    @Override
    public void cancelAuthentication() {
        closeFlow();
    }

    /** Closes the flow: by default the host activity finishes. */
    public void closeFlow() {
        finishActivity();
    }

    /** Finishes the host activity, if the view and its activity still exist. */
    public void finishActivity() {
        PaymentView paymentView = view;
        if (paymentView != null) {
            Activity activity = ((PaymentAuthenticationFragment) paymentView).getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /** The flow ends: when no authentication is needed any more, the flow closes. */
    public void finishAuthentication() {
        finishWithoutAuthentication();
    }

    public final void finishWithoutAuthentication() {
        closeFlow();
    }

    /** A failed authentication on screen is reported as failed. */
    public void onAuthenticationFailed(Screen screen) {
        trackFailedResult(screen);
    }

    /** A failed challenge is a failed authentication. */
    public void onChallengeFailed(Screen screen) {
        onAuthenticationFailed(screen);
    }

    /** An error of the flow, under the name the flows' callbacks report it by. */
    public final void handleError(ResultException exception, PaymentMethod method) {
        handleResultError(exception, method);
    }

    /** Authenticates method for the order: the order's payment method is updated to it. */
    public final void authenticate(int orderId, PaymentMethod method, Function1 onUpdated) {
        updateOrderPaymentMethod(orderId, method, onUpdated);
    }
}
