/*
 * Reacts to the delete-account confirmation checkbox. Each change, checked or unchecked, sends
 * analytics event 5 through the presenter's dependencies. It then sets the confirm button's
 * enabled state to match the box, so the button is enabled exactly while the box is ticked.
 */
package app.profile;

import android.widget.CompoundButton;

import analytics2.AnalyticsEvent;

import app.ui.binding.DeleteAccountBinding;

import es.bridavia.tienda.modules.profile.DeleteAccountPresenter;
import es.bridavia.tienda.modules.profile.fragment.DeleteAccountFragment;

public final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {

    public final DeleteAccountFragment fragment;

    public final DeleteAccountBinding binding;

    public CheckBoxListener(DeleteAccountFragment fragment, DeleteAccountBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DeleteAccountPresenter deleteAccountPresenter = (DeleteAccountPresenter) this.fragment.getPresenter();
        deleteAccountPresenter.dependencies.analytics.track(new AnalyticsEvent(5));
        this.binding.confirmButton.setEnabled(isChecked);
    }
}
