/*
 * Presents the MIT terms screen. onStart records a view event under the flow's tracking name, then
 * fills the bound layout: a checkout start point in the token authentication flow gets the token
 * texts with the authorization info hidden, and any other start point gets the standard MIT texts
 * with the info shown and a reminder. The two button handlers end the screen with a Cancel or
 * Continue result, leaving the caller to act on it.
 */
package es.bridavia.tienda.modules.payments;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.PaymentAuthenticationMitBinding;
import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationMITFragment;
import io.sentry.util.k_2;
import analytics.events2.TypedViewEvent;

public final class PaymentAuthenticationMITPresenter extends BasePresenter {
    /**
     * Decides both the tracking name and which set of texts the screen shows.
     */
    public final PaymentAuthenticationStartPoint startPoint;

    public PaymentAuthenticationMITPresenter(PaymentAuthenticationStartPoint paymentAuthenticationStartPoint, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        this.startPoint = paymentAuthenticationStartPoint;
    }

    @Override
    public final void onStart() {
        // The event is tracked before the view check, so it is sent even when no view is attached.
        this.analytics.tracker.track(new TypedViewEvent(this.startPoint.getFlow().getTrackingName(), 3));
        PaymentAuthenticationStartPoint paymentAuthenticationStartPoint = this.startPoint;
        // Both conditions are needed: a non-Checkout start point in the token flow still gets the
        // standard texts.
        boolean z = (paymentAuthenticationStartPoint instanceof PaymentAuthenticationStartPoint.Checkout) && paymentAuthenticationStartPoint.getFlow() == PaymentAuthenticationStartPoint.Flow.CHECKOUT_TOKEN_AUTHN;
        if (z) {
            PaymentAuthenticationMITView view = (PaymentAuthenticationMITView) this.view;
            if (view != null) {
                PaymentAuthenticationMITFragment paymentAuthenticationMITFragment = (PaymentAuthenticationMITFragment) view;
                ViewBinding viewBinding = paymentAuthenticationMITFragment.binding;
                // getClass() throws NullPointerException on a null binding, so a missing binding
                // fails here instead of at the cast.
                viewBinding.getClass();
                PaymentAuthenticationMitBinding paymentAuthenticationMitBinding = (PaymentAuthenticationMitBinding) viewBinding;
                paymentAuthenticationMitBinding.title.setText(paymentAuthenticationMITFragment.getString(R.string.token_authn_mit_term_title));
                // The token variant hides the authorization info and leaves the reminder text
                // untouched.
                paymentAuthenticationMitBinding.authorizationInfo.setVisibility(View.GONE);
                paymentAuthenticationMitBinding.explanation.setText(paymentAuthenticationMITFragment.getString(R.string.token_authn_mit_term_explanation));
                paymentAuthenticationMitBinding.continueButton.setText(paymentAuthenticationMITFragment.getString(R.string.token_authn_mit_term_continue_button));
                paymentAuthenticationMitBinding.cancelButton.setText(paymentAuthenticationMITFragment.getString(R.string.token_authn_mit_term_cancel_button));
                return;
            }
            return;
        }
        if (!z) {
            PaymentAuthenticationMITView view2 = (PaymentAuthenticationMITView) this.view;
            if (view2 != null) {
                PaymentAuthenticationMITFragment paymentAuthenticationMITFragment2 = (PaymentAuthenticationMITFragment) view2;
                ViewBinding viewBinding2 = paymentAuthenticationMITFragment2.binding;
                viewBinding2.getClass();
                PaymentAuthenticationMitBinding paymentAuthenticationMitBinding2 = (PaymentAuthenticationMitBinding) viewBinding2;
                paymentAuthenticationMitBinding2.title.setText(paymentAuthenticationMITFragment2.getString(R.string.mit_term_title));
                // The standard variant shows the authorization info and sets the reminder text.
                paymentAuthenticationMitBinding2.authorizationInfo.setVisibility(View.VISIBLE);
                paymentAuthenticationMitBinding2.reminder.setText(paymentAuthenticationMITFragment2.getString(R.string.mit_term_reminder));
                paymentAuthenticationMitBinding2.explanation.setText(paymentAuthenticationMITFragment2.getString(R.string.mit_term_explanation));
                paymentAuthenticationMitBinding2.continueButton.setText(paymentAuthenticationMITFragment2.getString(R.string.mit_term_accept_button));
                paymentAuthenticationMitBinding2.cancelButton.setText(paymentAuthenticationMITFragment2.getString(R.string.mit_term_cancel_button));
                return;
            }
            return;
        }
        k_2.b();
    }

    /** Cancel ends the MIT terms screen with the Cancel result. */
    public final void onCancelButtonClicked() {
        // With no view attached the click does nothing; an attached view must be a
        // PaymentAuthenticationMITFragment or the cast fails.
        if (this.view != null) {
            ((PaymentAuthenticationMITFragment) this.view).finishWithResult(PaymentAuthenticationMITResult.Cancel.INSTANCE);
        }
    }

    /** Continue accepts the MIT terms: the screen ends with the Continue result. */
    public final void onContinueButtonClicked() {
        if (this.view != null) {
            ((PaymentAuthenticationMITFragment) this.view).finishWithResult(PaymentAuthenticationMITResult.Continue.INSTANCE);
        }
    }
}
