/*
 * Runs one of several checkout actions for a CheckoutFragment when invoked, with the action fixed
 * at construction by an integer: refreshing the view, tracking the duplicate-order dialog's cancel
 * or continue choice, refreshing checkout or payment methods, or acting on a payment
 * authentication result. Every branch fetches the fragment's presenter at call time instead of
 * holding one, so it acts on whatever presenter the fragment has then. All paths return Unit
 * except the default branch when its result is neither Continue nor Cancel, which returns null.
 */
package app.listeners;

import androidx.fragment.app.Fragment;

import es.bridavia.tienda.analytics.events.click.DuplicateOrderDialogClickEvent;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.view.fragment.PaymentAuthFragment;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.modules.checkout.CheckoutPaymentPresenter;
import es.bridavia.tienda.modules.checkout.CheckoutPresenter;
import es.bridavia.tienda.modules.checkout.CheckoutView;
import es.bridavia.tienda.modules.checkout.fragment.CheckoutFragment;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationMITResult;

import analytics.events.AnalyticsEvent;

import io.sentry.util.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutCallback implements Function1 {
    /**
     * Chooses the branch in invoke: values 0 to 5 match a case and any other value runs the
     * default branch.
     */
    public final int $r8$classId;
    /**
     * Fragment whose presenter, and through it the view, every branch works on.
     */
    public final /* synthetic */ CheckoutFragment f$0;

    public /* synthetic */ CheckoutCallback(CheckoutFragment checkoutFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = checkoutFragment;
    }

    /**
     * The argument is ignored by cases 0 to 4; case 5 and the default cast it to
     * PaymentAuthenticationMITResult, so callers built with those ids must pass that type.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both stay null unless the presenter is a CheckoutPaymentPresenter, so cases 4 and 5 end
        // without effect for any other presenter type.
        CheckoutPaymentPresenter paymentPresenter = null;
        CheckoutPaymentPresenter mitPaymentPresenter = null;
        Unit unit = Unit.INSTANCE;
        CheckoutFragment checkoutFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                Fragment view = ((CheckoutPresenter) checkoutFragment.getPresenter()).view;
                // With no view held by the presenter, this case ends without a refresh.
                if (view != null) {
                    ((BaseView) view).refresh();
                    break;
                }
                break;
            case 1:
                CheckoutPresenter checkoutPresenter = (CheckoutPresenter) checkoutFragment.getPresenter();
                // Cancel only records the dialog click; no checkout step follows.
                checkoutPresenter.dependencies.analytics.track(new AnalyticsEvent(DuplicateOrderDialogClickEvent.Action.CANCEL, 5));
                break;
            case 2:
                CheckoutPresenter continuePresenter = (CheckoutPresenter) checkoutFragment.getPresenter();
                // Continue records the click before starting payment authentication, so the event
                // is tracked first.
                continuePresenter.dependencies.analytics.track(new AnalyticsEvent(DuplicateOrderDialogClickEvent.Action.CONTINUE, 5));
                continuePresenter.startPaymentAuthentication();
                break;
            case 3:
                ((CheckoutPresenter) checkoutFragment.getPresenter()).refreshCheckout();
                break;
            case 4:
                BasePresenter presenter = checkoutFragment.getPresenter();
                if (presenter instanceof CheckoutPaymentPresenter) {
                    paymentPresenter = (CheckoutPaymentPresenter) presenter;
                }
                if (paymentPresenter != null) {
                    paymentPresenter.refreshPaymentMethods();
                    break;
                }
                break;
            case 5:
                PaymentAuthenticationMITResult result = (PaymentAuthenticationMITResult) obj;
                BasePresenter mitPresenter = checkoutFragment.getPresenter();
                if (mitPresenter instanceof CheckoutPaymentPresenter) {
                    mitPaymentPresenter = (CheckoutPaymentPresenter) mitPresenter;
                }
                // A Continue result with a payment presenter and a view launches confirmation with
                // a Checkout context built from the presenter's checkoutData; Cancel or any other
                // result ends the case with nothing done.
                if (mitPaymentPresenter != null && result instanceof PaymentAuthenticationMITResult.Continue) {
                    CheckoutView checkoutView = (CheckoutView) mitPaymentPresenter.view;
                    if (checkoutView != null) {
                        PaymentMethodContext.Checkout checkout = new PaymentMethodContext.Checkout(mitPaymentPresenter.checkoutData);
                        ((CheckoutFragment) checkoutView).confirmLauncher.launch(checkout, null);
                        break;
                    }
                }
                break;
            default:
                PaymentAuthenticationMITResult paymentAuthenticationMITResult = (PaymentAuthenticationMITResult) obj;
                // Continue re-runs authentication on the view with the presenter's stored
                // authenticationContext, skipped if that context or the view is null; Cancel asks
                // the presenter to cancel authentication.
                if (paymentAuthenticationMITResult.equals(PaymentAuthenticationMITResult.Continue.INSTANCE)) {
                    CheckoutPresenter authPresenter = (CheckoutPresenter) checkoutFragment.getPresenter();
                    AuthenticationContext authenticationContext = authPresenter.authenticationContext;
                    if (authenticationContext != null) {
                        CheckoutView authView = (CheckoutView) authPresenter.view;
                        if (authView != null) {
                            ((PaymentAuthFragment) authView).authenticate(authenticationContext);
                        }
                    }
                } else {
                    if (!paymentAuthenticationMITResult.equals(PaymentAuthenticationMITResult.Cancel.INSTANCE)) {
                        // Neither Continue nor Cancel
                        k_2.b();
                        return null;
                    }
                    ((CheckoutPresenter) checkoutFragment.getPresenter()).cancelAuthentication();
                }
                return unit;
        }
        return unit;
    }
}
