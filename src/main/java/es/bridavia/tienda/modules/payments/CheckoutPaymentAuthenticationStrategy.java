/*
 * Specialises payment authentication for a checkout start point. It supplies that start point,
 * closes the hosting activity, reports failed challenges back to the authentication fragment, and
 * confirms the checkout with the server. confirmCheckout and onChallengeSuccess both call the
 * repository's confirmCheckout with the checkout's id and launch the flow in the dependencies'
 * scope. Errors in either pass the shared errorHandler and then a ChallengeCallback, which hands
 * them to handleError. onChallengeSuccess first records a successful PSD end event and gives its
 * onComplete callback to the result action.
 */
package es.bridavia.tienda.modules.payments;

import android.app.Activity;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult;
import es.bridavia.tienda.model.payment.UserFlow;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationFragment;
import es.bridavia.tienda.repository.payments.PaymentAuthenticationDataSource;

import kotlin.jvm.functions.Function1;

import analytics.CompositeAnalyticsTracker;
import analytics.events.Screen;
import analytics.events.ScreenEvent;
import analytics.events.SingleValueEvent;
import app.analytics2.AppSource;
import app.analytics2.ForegroundServiceSource;
import app.analytics2.SuccessResult;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class CheckoutPaymentAuthenticationStrategy extends PaymentAuthenticationStrategy {
    /**
     * Kept with its Checkout type so getCheckout() can be read for the id to confirm.
     */
    public final PaymentAuthenticationStartPoint.Checkout startPoint;
    public final CartDependencies cartManager;

    public CheckoutPaymentAuthenticationStrategy(
            PaymentAuthenticationStartPoint.Checkout startPoint,
            CartDependencies cartManager,
            PaymentAuthenticationDataSource repository,
            PresenterDependencies dependencies
    ) {
        super(startPoint, repository, dependencies);
        this.startPoint = startPoint;
        this.cartManager = cartManager;
    }

    @Override
    public final PaymentAuthenticationStartPoint getStartPoint() {
        return startPoint;
    }

    @Override
    public final void finishActivity() {
        // Tracks an event carrying the start point's source name before closing the screen.
        dependencies.analytics.track(
            new SingleValueEvent(
                getStartPoint().getSource().getName(),
                15
            )
        );
        PaymentView view = this.view;
        if (view != null) {
            // The view is cast to PaymentAuthenticationFragment. If it has no activity, nothing is
            // finished.
            Activity activity = ((PaymentAuthenticationFragment) view).getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final void onChallengeFailed(Screen screen) {
        // The superclass handling runs first. Then, if a view is attached, the fragment is closed
        // with the challenge-failed result.
        super.onChallengeFailed(screen);
        PaymentView view = this.view;
        if (view != null) {
            ((PaymentAuthenticationFragment) view).finishWithResult(
                PaymentAuthenticationFragmentResult.AuthenticationChallengeFailed.INSTANCE
            );
        }
    }

    @Override
    public final void confirmCheckout() {
        // Sets the source to APP before the confirm request is built.
        setSource(AppSource.APP);
        int cartId = startPoint.getCheckout().getId();
        Flow confirmCheckoutFlow = repository.confirmCheckout(cartId);
        CheckoutPaymentAuthenticationStrategy$confirmCheckout$1 eachAction = new CheckoutPaymentAuthenticationStrategy$confirmCheckout$1(this,
                null);
        Flow eachFlow = FlowKt.onStart(confirmCheckoutFlow, eachAction);
        CheckoutPaymentAuthenticationStrategy$confirmCheckout$2 completionAction = new CheckoutPaymentAuthenticationStrategy$confirmCheckout$2(this,
                null);
        Flow completedFlow = FlowKt.onCompletion(eachFlow, completionAction);
        CheckoutPaymentAuthenticationStrategy$confirmCheckout$3 resultAction = new CheckoutPaymentAuthenticationStrategy$confirmCheckout$3(this);
        // Results from the wrapped flow, with its start and completion actions, go to the third
        // action.
        ErrorHandlingFlow errorHandlingFlow = new ErrorHandlingFlow(
            completedFlow,
            resultAction,
            6
        );
        PresenterDependencies dependencies = this.dependencies;
        // Collection runs in dependencies.scope. Errors reach errorHandler and then
        // ChallengeCallback, which passes them to handleError.
        FlowKt.launchIn(
            ViewExtensions.catchErrors(
                errorHandlingFlow,
                dependencies.errorHandler,
                new ChallengeCallback(this, 1)
            ),
            dependencies.scope
        );
    }

    /**
     * Runs after a successful challenge. It records the PSD end event with SUCCESS, the mapped
     * user flow, the start point's reference and a foreground-service source, then confirms the
     * checkout. Unlike confirmCheckout, no start or completion actions wrap the request, and
     * onComplete is handed to the result action.
     */
    public final void onChallengeSuccess(Function1 onComplete) {
        PresenterDependencies dependencies = this.dependencies;
        CompositeAnalyticsTracker analytics = dependencies.analytics;
        UserFlow flow = UserFlowMapper.map(getStartPoint().getSource());
        String reference = getStartPoint().getReference();
        SuccessResult result = SuccessResult.SUCCESS;
        ForegroundServiceSource source = ForegroundServiceSource.FOREGROUND_SERVICE;
        analytics.track(new ScreenEvent.PsdEnd(result, flow, reference, source));
        int cartId = startPoint.getCheckout().getId();
        Flow confirmCheckoutFlow = repository.confirmCheckout(cartId);
        CheckoutPaymentAuthenticationStrategy$onChallengeSuccess$1 resultAction = new CheckoutPaymentAuthenticationStrategy$onChallengeSuccess$1(this,
                onComplete);
        FlowKt.launchIn(
            ViewExtensions.catchErrors(
                new ErrorHandlingFlow(confirmCheckoutFlow, resultAction, 6),
                dependencies.errorHandler,
                new ChallengeCallback(this, 0)
            ),
            dependencies.scope
        );
    }
}
