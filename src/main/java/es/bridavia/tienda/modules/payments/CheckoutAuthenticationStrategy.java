/*
 * Base for the payment authentication flows: subclasses supply the start point and the start and
 * cancel steps, while this class fetches authentication parameters and routes their errors.
 * PaymentAuthenticationPresenter.onStart sets view and presenter and then calls startFlow, which
 * either opens the MIT terms screen or calls getAuthenticationParams. That method shows a loading
 * dialog and launches a data source flow in the presenter scope. Errors come back through
 * AuthenticationErrorHandler into handleResultError, which fetches again on an
 * authentication-required error and otherwise reports the error and closes the activity. The track
 * methods send PsdEnd analytics events tagged with the start point's flow and reference.
 */
package es.bridavia.tienda.modules.payments;

import android.app.Activity;

import analytics.CompositeAnalyticsTracker;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.payment.UserFlow;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationFragment;
import es.bridavia.tienda.repository.payments.PaymentAuthenticationDataSource;

import analytics.events.Screen;
import analytics.events.ScreenEvent;
import app.analytics2.FailedResult;
import app.analytics2.SuccessResult;
import kotlin.text.StringsKt;

import io.sentry.util.k_2;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public abstract class CheckoutAuthenticationStrategy {
    public final PaymentAuthenticationDataSource dataSource;
    public final PresenterDependencies dependencies;
    /**
     * Set by PaymentAuthenticationPresenter.onStart; while it is null, handleResultError skips
     * reporting the error but still tries to finish the activity.
     */
    public PaymentAuthenticationPresenter presenter;
    /**
     * Replaced in handleResultError only for authentication-required errors, with the method
     * passed there; calls coming through AuthenticationErrorHandler pass null.
     */
    public PaymentMethod paymentMethod = null;
    /**
     * Set alongside presenter; the code casts it to PaymentAuthenticationFragment and
     * BaseMvpFragment, so the view must be that fragment type, and a null view skips each UI step.
     */
    public PaymentView view = null;

    public abstract PaymentAuthenticationStartPoint getStartPoint();

    public abstract void startAuthentication();

    public abstract void cancelAuthentication();

    /**
     * Reads of the start point in this class go through getStartPoint, which subclasses implement.
     */
    public CheckoutAuthenticationStrategy(PaymentAuthenticationStartPoint startPoint, PaymentAuthenticationDataSource dataSource, PresenterDependencies dependencies) {
        this.dataSource = dataSource;
        this.dependencies = dependencies;
    }

    // Builds an auto-submitting HTML form that posts the Redsys parameters
    public static String buildRedsysForm(RedsysPaymentMethodParams params) {
        // Each placeholder is replaced in turn with case-sensitive matching, all occurrences at
        // once, so the base URL value becomes the form's action; the body's onload handler submits
        // the form as soon as the page loads.
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace("\n            <html>\n                <body onload=\"document.forms['redsys'].submit()\">\n                    <form name=\"redsys\" action=\"{{base_url}}\" method=\"POST\">\n                        <input type=\"hidden\" name=\"Ds_SignatureVersion\" value=\"{{signature_version}}\"/>\n                        <input type=\"hidden\" name=\"Ds_MerchantParameters\" value=\"{{merchant_parameters}}\"/>\n                        <input type=\"hidden\" name=\"Ds_Signature\" value=\"{{signature}}\" />\n                    </form>\n                </body>\n            </html>\n        ",
                "{{base_url}}", params.getBaseUrl(), false), "{{signature_version}}", params.getSignatureVersion(), false), "{{merchant_parameters}}",
                params.getMerchantParameters(), false), "{{signature}}", params.getSignature(), false);
    }

    /**
     * Sends a PsdEnd event marked FailedResult for the given screen, with the user flow mapped
     * from the start point's flow and the current reference as order id.
     */
    public void trackFailedResult(Screen screen) {
        CompositeAnalyticsTracker analytics = this.dependencies.analytics;
        UserFlow flow = UserFlowMapper.map(getStartPoint().getFlow());
        // The reference is read at call time, so once handleResultError has stored an error's
        // order id, later events carry that id.
        String orderId = getStartPoint().getReference();
        FailedResult result = FailedResult.INSTANCE;
        analytics.track(new ScreenEvent.PsdEnd(result, flow, orderId, screen));
    }

    public void startFlow() {
        // With MIT required, the terms screen is launched through the fragment's launcher with the
        // start point as input and no parameters are fetched here; with no view attached nothing
        // happens.
        boolean mitRequired = getStartPoint().isMitRequired();
        if (mitRequired) {
            PaymentView paymentView = view;
            if (paymentView != null) {
                PaymentAuthenticationStartPoint point = getStartPoint();
                PaymentAuthenticationFragment fragment = (PaymentAuthenticationFragment) paymentView;
                fragment.mitTermsLauncher.launch(point, null);
            }
            return;
        }
        // Without MIT the flow goes straight to fetching the authentication parameters.
        if (!mitRequired) {
            getAuthenticationParams();
            return;
        }
        k_2.b();
    }

    public final void handleResultError(ResultException exception, PaymentMethod method) {
        int authenticationRequired;
        // PSD2 and MIT authentication-required errors count as needing authentication; any other
        // ResultException takes the failure path.
        if (!(exception instanceof ResultException.PSD2AuthenticationRequired)
                && !(exception instanceof ResultException.MITAuthenticationRequired)) {
            authenticationRequired = 0;
        } else {
            authenticationRequired = 1;
        }
        if (authenticationRequired == 1) {
            paymentMethod = method;
            ResultError error = exception.getError();
            String orderId;
            if (error != null) {
                orderId = error.getOrderId();
            } else {
                orderId = null;
            }
            // A missing error or order id leaves an empty reference: an error carrying order id 42
            // sets the reference to "42", a null error sets it to "", and the parameters are then
            // fetched again.
            String value = orderId == null ? "" : orderId;
            getStartPoint().setReference(value);
            getAuthenticationParams();
            return;
        }
        if (authenticationRequired == 0) {
            // Other errors are first handed to the presenter, then the hosting activity is
            // finished, closing the screen; each step is skipped when its object is null.
            BasePresenter currentPresenter = this.presenter;
            if (currentPresenter != null) {
                currentPresenter.handleError(exception);
            }
            PaymentView paymentView = view;
            if (paymentView != null) {
                Activity activity = ((PaymentAuthenticationFragment) paymentView).getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            return;
        }
        k_2.b();
    }

    /** handleResultError, under the name the order payment method update's error callback calls. */
    public final void onError(ResultException exception, PaymentMethod method) {
        handleResultError(exception, method);
    }

    public final void getAuthenticationParams() {
        // The loading dialog is shown before the request; the onCompletion action runs once the
        // flow ends, whether by success, error or cancellation.
        PaymentView paymentView = view;
        if (paymentView != null) {
            ((BaseMvpFragment) paymentView).showLoadingDialog();
        }
        PaymentAuthenticationStartPoint.Flow flow = getStartPoint().getFlow();
        // The table holds 1 only for the flow whose ordinal is 4, which takes the token parameters
        // branch; every other flow reads 0 and goes to default.
        int flowCase = PaymentAuthenticationFlowMappings.$SwitchMap$es$mercadona$tienda$modules$payments$PaymentAuthenticationStartPoint$Flow[flow.ordinal()];
        PresenterDependencies dependencies = this.dependencies;
        PaymentAuthenticationDataSource dataSource = this.dataSource;
        switch (flowCase) {
            case 1:
                {
                    PaymentAuthenticationStartPoint point = getStartPoint();
                    // This branch casts the start point to Checkout and requests parameters by
                    // checkout id; another start point type reaching it throws ClassCastException.
                    Flow paramsFlow = dataSource.getTokenAuthnPaymentParams(((PaymentAuthenticationStartPoint.Checkout) point).getCheckout().getId());
                    PaymentAuthenticationStrategy$getTokenAuthnPaymentParams$1 onEachAction = new PaymentAuthenticationStrategy$getTokenAuthnPaymentParams$1(this,
                            null);
                    Flow observedFlow = FlowKt.onCompletion(paramsFlow, onEachAction);
                    // The success callback is bound to this strategy under the name
                    // handleGetPaymentTokenAuthenticationParamsSuccess.
                    PaymentAuthenticationStrategy$getTokenAuthnPaymentParams$2 onSuccess = new PaymentAuthenticationStrategy$getTokenAuthnPaymentParams$2(2,
                            this, CheckoutAuthenticationStrategy.class, "handleGetPaymentTokenAuthenticationParamsSuccess",
                            "handleGetPaymentTokenAuthenticationParamsSuccess(Les/bridavia/tienda/model/payment/PaymentProvider;)V",
                            4);
                    // Result errors are mapped by the error mapper and passed to
                    // AuthenticationErrorHandler, which feeds them back into handleResultError;
                    // collection runs in the dependencies' scope.
                    FlowKt.launchIn(ViewExtensions.catchResultErrors(new ErrorHandlingFlow(observedFlow,
                            onSuccess, 6), dependencies.errorMapper, new AuthenticationErrorHandler(this, 1)), dependencies.scope);
                    return;
                }
            default:
                {
                    // Parameters are requested by the start point's reference, which
                    // handleResultError may have just replaced.
                    Flow paramsFlow = dataSource.getPaymentAuthenticationParams(getStartPoint().getReference());
                    PaymentAuthenticationStrategy$getPaymentAuthenticationParams$1 onEachAction = new PaymentAuthenticationStrategy$getPaymentAuthenticationParams$1(this,
                            null);
                    Flow observedFlow = FlowKt.onCompletion(paramsFlow, onEachAction);
                    PaymentAuthenticationStrategy$getPaymentAuthenticationParams$2 onSuccess = new PaymentAuthenticationStrategy$getPaymentAuthenticationParams$2(this);
                    FlowKt.launchIn(ViewExtensions.catchResultErrors(new ErrorHandlingFlow(observedFlow,
                            onSuccess, 6), dependencies.errorMapper, new AuthenticationErrorHandler(this, 0)), dependencies.scope);
                    return;
                }
        }
    }

    /**
     * Same event as trackFailedResult but marked SuccessResult.
     */
    public final void trackSuccessResult(Screen screen) {
        CompositeAnalyticsTracker analytics = this.dependencies.analytics;
        UserFlow flow = UserFlowMapper.map(getStartPoint().getFlow());
        String orderId = getStartPoint().getReference();
        SuccessResult result = SuccessResult.INSTANCE;
        analytics.track(new ScreenEvent.PsdEnd(result, flow, orderId, screen));
    }

    /**
     * Updates the order's payment method: the onStart action runs before the request and the
     * onCompletion action after it ends, success is passed on to onUpdated, and result errors go
     * to a handler built from this strategy and the method.
     */
    public final void updateOrderPaymentMethod(int orderId, PaymentMethod method, Function1 onUpdated) {
        Flow updateFlow = dataSource.updateOrderPaymentMethod(orderId, method);
        PaymentAuthenticationStrategy$updateOrderPaymentMethod$1 onStartAction = new PaymentAuthenticationStrategy$updateOrderPaymentMethod$1(this,
                null);
        Flow startedFlow = FlowKt.onStart(updateFlow, onStartAction);
        PaymentAuthenticationStrategy$updateOrderPaymentMethod$2 onEachAction = new PaymentAuthenticationStrategy$updateOrderPaymentMethod$2(this,
                null);
        Flow observedFlow = FlowKt.onCompletion(startedFlow, onEachAction);
        PaymentAuthenticationStrategy$updateOrderPaymentMethod$3 onSuccess = new PaymentAuthenticationStrategy$updateOrderPaymentMethod$3(onUpdated,
                null);
        ErrorHandlingFlow handledFlow = new ErrorHandlingFlow(observedFlow, onSuccess, 6);
        PresenterDependencies dependencies = this.dependencies;
        FlowKt.launchIn(ViewExtensions.catchResultErrors(handledFlow, dependencies.errorMapper,
                new com.algolia.client.configuration.internal.c_2(13, this, method)), dependencies.scope);
    }
}
