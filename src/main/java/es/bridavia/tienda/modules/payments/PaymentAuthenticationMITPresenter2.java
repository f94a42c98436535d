/*
 * Presents the MIT terms screen hosted by PaymentAuthenticationMITFragmentNew, with no start
 * point: onStart tracks the view event under the fixed name "checkout" and applies the standard
 * MIT texts, showing the authorization info and setting the reminder. Its buttons end the screen
 * with a Cancel or Continue result, as in PaymentAuthenticationMITPresenter.
 */
package es.bridavia.tienda.modules.payments;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.PaymentAuthenticationMitBinding;
import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationMITFragmentNew;
import analytics.events2.TypedViewEvent;

public final class PaymentAuthenticationMITPresenter2 extends BasePresenter {
    @Override
    public final void onStart() {
        // Tracked before the view check, so sent even when no view is attached.
        this.analytics.tracker.track(new TypedViewEvent("checkout", 3));
        PaymentAuthenticationMITView2 view = (PaymentAuthenticationMITView2) this.view;
        if (view != null) {
            PaymentAuthenticationMITFragmentNew paymentAuthenticationMITFragmentNew = (PaymentAuthenticationMITFragmentNew) view;
            ViewBinding viewBinding = paymentAuthenticationMITFragmentNew.binding;
            // Throws NullPointerException on a null binding, before the cast.
            viewBinding.getClass();
            PaymentAuthenticationMitBinding paymentAuthenticationMitBinding = (PaymentAuthenticationMitBinding) viewBinding;
            paymentAuthenticationMitBinding.title.setText(paymentAuthenticationMITFragmentNew.getString(R.string.mit_term_title));
            paymentAuthenticationMitBinding.authorizationInfo.setVisibility(View.VISIBLE);
            paymentAuthenticationMitBinding.reminder.setText(paymentAuthenticationMITFragmentNew.getString(R.string.mit_term_reminder));
            paymentAuthenticationMitBinding.explanation.setText(paymentAuthenticationMITFragmentNew.getString(R.string.mit_term_explanation));
            paymentAuthenticationMitBinding.continueButton.setText(paymentAuthenticationMITFragmentNew.getString(R.string.mit_term_accept_button));
            paymentAuthenticationMitBinding.cancelButton.setText(paymentAuthenticationMITFragmentNew.getString(R.string.mit_term_cancel_button));
        }
    }

    public PaymentAuthenticationMITPresenter2(PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
    }

    /** Cancel ends the MIT terms screen with the Cancel result. */
    public final void onCancelButtonClicked() {
        // A null view makes the click a no-op; any other view must be a
        // PaymentAuthenticationMITFragmentNew or the cast fails.
        if (this.view != null) {
            ((PaymentAuthenticationMITFragmentNew) this.view).finishWithResult(PaymentAuthenticationMITResult.Cancel.INSTANCE);
        }
    }

    /** Continue accepts the MIT terms: the screen ends with the Continue result. */
    public final void onContinueButtonClicked() {
        if (this.view != null) {
            ((PaymentAuthenticationMITFragmentNew) this.view).finishWithResult(PaymentAuthenticationMITResult.Continue.INSTANCE);
        }
    }
}
