/*
 * Checkout presenter variant that overrides four steps of CheckoutPresenter. Submitting requires
 * both a complete checkout and a phone number, and payment methods and payment authentication are
 * launched through the attached CheckoutFragment. The summary screen gets its toolbar title and
 * continue button text. All work goes through the inherited view, checkout and dependencies
 * fields, and each view step is skipped while no view is attached.
 */
package es.bridavia.tienda.modules.checkout;

import androidx.appcompat.widget.Toolbar;

import databinding.CheckoutSummaryBinding;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.modules.checkout.fragment.CheckoutFragment;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint;
import es.bridavia.tienda.repository.checkout.CheckoutRepository;

import analytics.events.CheckoutEvent;

import app.reporting.ErrorReporter2;

import session.SessionManager;

public final class CheckoutPresenter2 extends CheckoutPresenter {
    // A checkout without a phone number asks for one before it can go on.
    @Override // es.bridavia.tienda.modules.checkout.CheckoutPresenter
    public final void submitCheckout() {
        Checkout checkout = this.checkout;
        // For example, a checkout whose isComplete is true but whose phone is null gives complete
        // = false, sets phoneRequired and requests the phone.
        boolean complete = checkout.isComplete() && checkout.getPhone() != null;
        // Tracked before branching, so every submit attempt is logged along with whether it was
        // complete.
        dependencies.analytics.track(new CheckoutEvent(this.checkout, complete, 2));
        if (!complete) {
            // phoneRequired is only ever set here, never cleared, so an incomplete checkout that
            // has a phone keeps its earlier value.
            if (this.checkout.getPhone() == null) {
                phoneRequired = true;
            }
            requestPhone();
            return;
        }
        startCheckout();
    }

    @Override // es.bridavia.tienda.modules.checkout.CheckoutPresenter
    public final void showPaymentMethods() {
        CheckoutView checkoutView = (CheckoutView) view;
        if (checkoutView != null) {
            // The current checkout is wrapped as the payment-method context handed to the
            // fragment's confirm launcher.
            PaymentMethodContext.Checkout checkoutContext = new PaymentMethodContext.Checkout(checkout);
            ((CheckoutFragment) checkoutView).confirmLauncher.launch(checkoutContext, null);
        }
    }

    @Override // es.bridavia.tienda.modules.checkout.CheckoutPresenter
    public final void startPaymentAuthentication() {
        CheckoutView checkoutView = (CheckoutView) view;
        // The loading dialog is hidden before authentication starts; the launch then goes through
        // the fragment's primaryViewModel with the checkout as start point.
        if (checkoutView != null) {
            ((BaseMvpFragment) checkoutView).hideLoadingDialog();
        }
        Checkout checkout = this.checkout;
        PaymentAuthenticationStartPoint.Flow flow = PaymentAuthenticationStartPoint.Flow.EDIT_ORDER_LINES;
        PaymentAuthenticationStartPoint.Checkout startPoint = new PaymentAuthenticationStartPoint.Checkout(checkout);
        CheckoutView checkoutView2 = (CheckoutView) view;
        if (checkoutView2 != null) {
            ((CheckoutFragment) checkoutView2).primaryViewModel.launch(startPoint, null);
        }
    }

    @Override // es.bridavia.tienda.modules.checkout.CheckoutPresenter
    public final void setupSummaryView() {
        CheckoutView checkoutView = (CheckoutView) view;
        if (checkoutView != null) {
            CheckoutFragment fragment = (CheckoutFragment) checkoutView;
            androidx.viewbinding.ViewBinding binding = fragment.binding;
            // The fragment's binding must be a CheckoutSummaryBinding, since both the toolbar and
            // the button are reached through that cast.
            ViewExtensions.setupToolbarBack(fragment, (Toolbar) ((CheckoutSummaryBinding) binding).toolbarLayout.toolbar,
                    R.string.checkout_summary_title);
            androidx.viewbinding.ViewBinding binding1 = fragment.binding;
            ((CheckoutSummaryBinding) binding1).continueButton.setText(
                    fragment.getString(R.string.token_authn_step_one_continue_button));
        }
    }

    public CheckoutPresenter2(Checkout checkout, boolean z, CartDependencies cartDependencies, CheckoutRepository checkoutRepository, SessionManager sessionManager, ErrorReporter2 errorReporter2, PresenterDependencies presenterDependencies) {
        // All arguments pass to the parent unchanged; this class adds no state of its own.
        super(checkout, z, cartDependencies, checkoutRepository, sessionManager, errorReporter2, presenterDependencies);
    }
}
