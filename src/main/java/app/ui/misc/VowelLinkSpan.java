/*
 * A clickable text span whose click action depends on kind. Kinds 0 and 1 open the privacy policy
 * or the terms screen, using the checkout fragment held in an ExperimentState target. Any other
 * kind makes the login fragment's hidden view visible. The target's type must match the kind, or
 * the casts throw ClassCastException.
 */
package app.ui.misc;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import es.bridavia.tienda.modules.checkout.CheckoutPresenter;
import es.bridavia.tienda.modules.checkout.CheckoutView;
import es.bridavia.tienda.modules.checkout.fragment.CheckoutFragment;
import es.bridavia.tienda.modules.login.fragment.LoginFragment;
import es.bridavia.tienda.modules.profile.activity.PrivacyPolicyActivity;
import es.bridavia.tienda.modules.profile.activity.TermsAndConditionsActivity;

import android.content.ContextWrapper;

import state.ExperimentState;

import es.bridavia.tienda.databinding.FragmentLoginBinding;

public final class VowelLinkSpan extends ClickableSpan {

    // 0: privacy policy, 1: terms and conditions, otherwise: login view
    public final int kind;
    public final Object target;

    /**
     * The caller supplies both values, and nothing here checks that target's type suits kind.
     */
    public VowelLinkSpan(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View widget) {
        int currentKind = kind;

        Object obj = target;

        // Throws NullPointerException if the clicked view is null.
        widget.getClass();

        switch (currentKind) {
            case 0: {
                // The click does nothing when the presenter holds no view or the fragment has no
                // Context; a non-null view is cast to CheckoutFragment to reach its Context.
                CheckoutView view = ((CheckoutPresenter) ((CheckoutFragment)
                        ((ExperimentState) obj).fragment).getPresenter()).view;
                if (view != null) {
                    Context context = ((CheckoutFragment) view).getContext();
                    if (context != null) {
                        int defaultCode = PrivacyPolicyActivity.defaultCode;
                        context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
                    }
                }

                return;
            }
            case 1: {
                CheckoutView view = ((CheckoutPresenter) ((CheckoutFragment)
                        ((ExperimentState) obj).fragment).getPresenter()).view;
                if (view != null) {
                    Context context = ((CheckoutFragment) view).getContext();
                    if (context != null) {
                        int defaultCode = TermsAndConditionsActivity.defaultCode;
                        // The Context is cast to ContextWrapper, so a Context of any other kind
                        // throws ClassCastException here.
                        context.startActivity(new Intent((ContextWrapper) context,
                                TermsAndConditionsActivity.class));
                    }
                }

                return;
            }
            default: {
                androidx.viewbinding.ViewBinding binding = ((LoginFragment) obj).binding;

                // Throws NullPointerException if the binding is null; otherwise its hiddenView is
                // set to visibility 0, which is View.VISIBLE.
                binding.getClass();

                ((FragmentLoginBinding) binding).hiddenView.setVisibility(0);

                return;
            }
        }
    }
}
