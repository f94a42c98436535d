/*
 * Stores the view a ViewStub inflates as a binding field on a GarvaNixFragment. Kind 0 fills the
 * empty-placeholder binding; every other kind fills the force-login binding, so those fields stay
 * unset until their stub inflates.
 */
package app.home;

import android.view.View;
import android.view.ViewStub;

import databinding.EmptyPlaceholderBinding;
import databinding.ForceLoginBinding;

import es.bridavia.tienda.modules.main.fragment.GarvaNixFragment;

public final class GarvaNixInflateListener implements ViewStub.OnInflateListener {
    public final int kind;
    public final GarvaNixFragment fragment;

    public GarvaNixInflateListener(final GarvaNixFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onInflate(final ViewStub viewStub, final View inflated) {
        final GarvaNixFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                fragment.emptyPlaceholderBinding = EmptyPlaceholderBinding.bind(inflated);
                return;
            }
            // Any kind other than 0 lands here, so an unexpected kind binds the view as a
            // force-login layout.
            default: {
                fragment.forceLoginBinding = ForceLoginBinding.bind(inflated);
                return;
            }
        }
    }
}
