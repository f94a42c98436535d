/*
 * Zero-argument action that toggles the NotifyMe progress view: mode 0 shows it, any other mode
 * hides it, and both return Unit.
 */
package onboarding;

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBinding;
import app.ui.binding.NotifyMeBinding;

public final class ProgressVisibilityAction implements Function0 {
    public final int mode;
    public final NotifyMeFragment fragment;

    public ProgressVisibilityAction(NotifyMeFragment notifyMeFragment, int i) {
        this.mode = i;
        this.fragment = notifyMeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        BaseMvpFragment baseMvpFragment = this.fragment;
        switch (i) {
            case 0:
                // Visibility 0 is View.VISIBLE, which makes the progress view show.
                ViewBinding binding = baseMvpFragment.binding;
                // getClass throws NullPointerException when the binding is null, before the view
                // is touched.
                binding.getClass();
                ((NotifyMeBinding) binding).progressView.setVisibility(0);
                return unit;
            default:
                ViewBinding binding2 = baseMvpFragment.binding;
                // 8 is View.GONE, so the hidden view also takes no layout space.
                binding2.getClass();
                ((NotifyMeBinding) binding2).progressView.setVisibility(8);
                return unit;
        }
    }
}
