/*
 * Base presenter for TpvView screens that authenticate a payment method. onStart loads
 * authentication parameters from the source each subclass supplies, and every result goes to the
 * subclass's handlePaymentMethodAuthenticationParamsResult. Errors pass the shared errorHandler
 * and then a ResultConsumer. onCancel, onFailure and onSuccess each record a PSD end event with
 * the user flow and authentication UUID from authenticationContext, then ask the view to show the
 * matching outcome. sendAuthenticationRequest records the flow-start event, or calls
 * failRequirement when the payment method type, authentication type or provider is missing.
 */
package es.bridavia.tienda.modules.payments;

import app.dialogs.ResultConsumer;
import errors.CoroutineErrors;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.model.payment.AuthenticationType;
import es.bridavia.tienda.model.payment.PaymentMethodType;
import es.bridavia.tienda.model.payment.Provider;
import es.bridavia.tienda.model.payment.UserFlow;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.payments.PaymentAuthenticationToken;
import es.bridavia.tienda.repository.payments.PaymentMethodAuthenticationParamsSource;
import app.reporting.ErrorReporter2;
import analytics.CompositeAnalyticsTracker;
import analytics.events.ScreenEvent;
import app.analytics2.CancelledResult;
import app.analytics2.FailedResult;
import app.analytics2.NewForegroundServiceSource;
import app.analytics2.Psd2FlowStartedEvent;
import app.analytics2.SuccessResult;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public abstract class TpvBasePresenter extends BasePresenter<TpvView> {
    /**
     * Source of the user flow, authentication UUID and payment method details used in every
     * analytics event here.
     */
    public final AuthenticationContext authenticationContext;
    /**
     * Subclasses report unexpected parameter results and a missing activity through this reporter.
     */
    public final ErrorReporter2 errorReporter;

    public TpvBasePresenter(AuthenticationContext authenticationContext, ErrorReporter2 errorReporter,
            PresenterDependencies dependencies) {
        super(dependencies);

        this.authenticationContext = authenticationContext;
        this.errorReporter = errorReporter;
    }

    @Override
    public void onStart() {
        // Every start reloads the parameters. TpvCecaPresenter keeps a saved flowStarted flag so a
        // reload does not launch its provider flow twice.
        loadPaymentMethodAuthenticationParams();
    }

    public final void loadPaymentMethodAuthenticationParams() {
        Flow paramsFlow = getAuthenticationParamsSource().loadParams();
        TpvBasePresenter$loadPaymentMethodAuthenticationParams$1 eachAction = new TpvBasePresenter$loadPaymentMethodAuthenticationParams$1(this,
                null);
        Flow eachFlow = FlowKt.onStart(paramsFlow, eachAction);
        TpvBasePresenter$loadPaymentMethodAuthenticationParams$2 completionAction = new TpvBasePresenter$loadPaymentMethodAuthenticationParams$2(this,
                null);
        Flow completedFlow = FlowKt.onCompletion(eachFlow, completionAction);
        // Function reference to handlePaymentMethodAuthenticationParamsResult
        TpvBasePresenter$loadPaymentMethodAuthenticationParams$3 resultAction = new TpvBasePresenter$loadPaymentMethodAuthenticationParams$3(2,
                this, TpvBasePresenter.class, "handlePaymentMethodAuthenticationParamsResult",
                "handlePaymentMethodAuthenticationParamsResult(Les/bridavia/tienda/repository/payments/PaymentMethodAuthenticationParamsResult;)V",
                4);
        // Collected in the presenter's scope. Errors pass errorHandler first, then a
        // ResultConsumer built with this presenter.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow,
                resultAction, 6), dependencies.errorHandler, new ResultConsumer(this, 27)), scope);
    }

    public void onCancel() {
        CompositeAnalyticsTracker analytics = dependencies.analytics;
        AuthenticationContext authenticationContext = this.authenticationContext;
        UserFlow flow = authenticationContext.getPaymentMethodContext().getUserFlow();
        String authenticationUuid = authenticationContext.getAuthenticationUuid();
        NewForegroundServiceSource source = NewForegroundServiceSource.NEW_FOREGROUND_SERVICE;
        CancelledResult result = CancelledResult.CANCELLED;
        analytics.track(new ScreenEvent.PsdEnd(result, flow, authenticationUuid, source));
        // The cancel event is tracked even with no view attached; only the UI call is skipped.
        TpvView view = (TpvView) this.view;
        if (view != null) {
            view.showCancel();
        }
    }

    /**
     * The provider's challenge was cancelled by the user; reported as a cancel. The REST presenter
     * first tells the server to stop polling.
     */
    public void onChallengeCancelled() {
        onCancel();
    }

    /**
     * Records FAILED in the PSD end event, tracked even without a view, then shows the failure
     * state.
     */
    public final void onFailure() {
        CompositeAnalyticsTracker analytics = dependencies.analytics;
        AuthenticationContext authenticationContext = this.authenticationContext;
        UserFlow flow = authenticationContext.getPaymentMethodContext().getUserFlow();
        String authenticationUuid = authenticationContext.getAuthenticationUuid();
        NewForegroundServiceSource source = NewForegroundServiceSource.NEW_FOREGROUND_SERVICE;
        FailedResult result = FailedResult.FAILED;
        analytics.track(new ScreenEvent.PsdEnd(result, flow, authenticationUuid, source));
        TpvView view = (TpvView) this.view;
        if (view != null) {
            view.showFailure();
        }
    }

    /**
     * Records SUCCESS in the PSD end event, tracked even without a view, then shows the success
     * state.
     */
    public final void onSuccess() {
        CompositeAnalyticsTracker analytics = dependencies.analytics;
        AuthenticationContext authenticationContext = this.authenticationContext;
        UserFlow flow = authenticationContext.getPaymentMethodContext().getUserFlow();
        String authenticationUuid = authenticationContext.getAuthenticationUuid();
        NewForegroundServiceSource source = NewForegroundServiceSource.NEW_FOREGROUND_SERVICE;
        SuccessResult result = SuccessResult.SUCCESS;
        analytics.track(new ScreenEvent.PsdEnd(result, flow, authenticationUuid, source));
        TpvView view = (TpvView) this.view;
        if (view != null) {
            view.showSuccess();
        }
    }

    /**
     * Open for override; here it only forwards to handleError.
     */
    public void onError(ResultException throwable) {
        handleError(throwable);
    }

    public final void sendAuthenticationRequest() {
        CompositeAnalyticsTracker tracker = dependencies.analytics;
        AuthenticationContext context = this.authenticationContext;
        PaymentMethodType paymentMethodType = context.getPaymentMethodType();
        // Checks run in order: payment method type, then authentication type, then provider. The
        // first missing one goes to failRequirement with its message, and nothing is tracked.
        if (paymentMethodType != null) {
            AuthenticationType authenticationType = context.getAuthenticationType();
            if (authenticationType != null) {
                Provider provider = context.getProvider();
                if (provider != null) {
                    UserFlow flow = context.getPaymentMethodContext().getUserFlow();
                    boolean isMit = context.isMit();
                    String authenticationUuid = context.getAuthenticationUuid();
                    // Only records the flow-start event, with the payment method type,
                    // authentication type, provider, user flow, isMit flag and UUID.
                    tracker.track(new Psd2FlowStartedEvent(paymentMethodType, authenticationType, provider, flow, isMit,
                            authenticationUuid));
                    return;
                }
                CoroutineErrors.failRequirement("Provider is required.");
                return;
            }
            CoroutineErrors.failRequirement("Authentication type is required.");
            return;
        }
        CoroutineErrors.failRequirement("Payment method type is required.");
    }

    /**
     * Supplies the flow that loadPaymentMethodAuthenticationParams collects.
     */
    public abstract PaymentMethodAuthenticationParamsSource getAuthenticationParamsSource();

    /**
     * Receives each result from that flow.
     */
    public abstract void handlePaymentMethodAuthenticationParamsResult(PaymentAuthenticationToken result);

}
