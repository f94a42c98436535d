/*
 * A Kotlin Function0 tied to one IdentifyFragment and an action code fixed at construction. Each
 * invoke runs the branch for that code against the fragment's presenter, binding or activity, and
 * returns Unit.INSTANCE.
 */
package caltavik;

import android.app.Activity;

import es.bridavia.tienda.databinding.FragmentIdentifyBinding;

import es.bridavia.tienda.modules.login.IdentifyPresenter;
import es.bridavia.tienda.modules.login.IdentifyView;
import es.bridavia.tienda.modules.login.fragment.IdentifyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class IdentifyFragmentAction implements Function0 {
    public final int action;
    public final IdentifyFragment fragment;

    public IdentifyFragmentAction(IdentifyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        IdentifyFragment identifyFragment = this.fragment;
        switch (i) {
            // Code 0: the input is trimmed before the presenter checks whether the email is
            // registered, so " abc " is looked up as "abc".
            case 0:
                ((IdentifyPresenter) identifyFragment.getPresenter()).checkIfEmailIsRegistered(StringsKt.trim(((FragmentIdentifyBinding) identifyFragment.binding).input.getText()).toString());
                return unit;
            // Code 1 reaches the input through the presenter's view, cast back to
            // IdentifyFragment, not through this.fragment. When the presenter has no view, nothing
            // is cleared.
            case 1:
                IdentifyView identifyView = (IdentifyView) ((IdentifyPresenter) identifyFragment.getPresenter()).view;
                if (identifyView != null) {
                    ((FragmentIdentifyBinding) ((IdentifyFragment) identifyView).binding).input.clearError();
                }
                return unit;
            // Code 2: -1 is Activity.RESULT_OK. getActivity() is read again before finish, so each
            // call gets its own null check.
            case 2:
                Activity activity = identifyFragment.getActivity();
                if (activity != null) {
                    activity.setResult(-1);
                }
                Activity activity2 = identifyFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return unit;
            // Any code other than 0, 1 or 2 does exactly what code 2 does.
            default:
                Activity activity3 = identifyFragment.getActivity();
                if (activity3 != null) {
                    activity3.setResult(-1);
                }
                Activity activity4 = identifyFragment.getActivity();
                if (activity4 != null) {
                    activity4.finish();
                }
                return unit;
        }
    }
}
