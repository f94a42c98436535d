/*
 * Button callback for a MaterialDialog shown by AddressFormFragment. Modes 0 to 2 track a
 * SingleValueEvent built from the presenter's profileId and the code 1. They then pass a view from
 * the fragment's AddressFormBinding to e_2.S: documentInput for mode 0, and errorText for modes 1
 * and 2. Any other mode tracks the code 2 instead and calls the presenter's checkAccuracy.
 */
package es.bridavia.tienda.modules.address.fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import analytics.events.SingleValueEvent;

import binding.AddressFormBinding;

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.addresses.AddressFormPresenter;

public final class AddressFormDialogListener implements MaterialDialog.SingleButtonCallback {
    public final int mode;
    public final AddressFormFragment fragment;

    public AddressFormDialogListener(AddressFormFragment addressFormFragment, int mode) {
        this.mode = mode;
        this.fragment = addressFormFragment;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        // The dialog and the pressed DialogAction are not read; only the mode fixed at
        // construction decides what runs.
        switch (this.mode) {
            case 0:
                BaseMvpFragment addressFormFragment = this.fragment;
                AddressFormPresenter addressFormPresenter = (AddressFormPresenter) addressFormFragment.getPresenter();
                addressFormPresenter.dependencies.analytics.track(new SingleValueEvent(addressFormPresenter.profileId, 1));
                // The binding field is read when the button is pressed, so if it is still null at
                // that moment this line throws after the event was already tracked.
                com.bumptech.glide.e_2.S(((AddressFormBinding) addressFormFragment.binding).documentInput);
                return;
            case 1:
                BaseMvpFragment addressFormFragment2 = this.fragment;
                AddressFormPresenter addressFormPresenter2 = (AddressFormPresenter) addressFormFragment2.getPresenter();
                addressFormPresenter2.dependencies.analytics.track(new SingleValueEvent(addressFormPresenter2.profileId, 1));
                com.bumptech.glide.e_2.S(((AddressFormBinding) addressFormFragment2.binding).errorText);
                return;
            case 2:
                BaseMvpFragment addressFormFragment3 = this.fragment;
                AddressFormPresenter addressFormPresenter3 = (AddressFormPresenter) addressFormFragment3.getPresenter();
                addressFormPresenter3.dependencies.analytics.track(new SingleValueEvent(addressFormPresenter3.profileId, 1));
                com.bumptech.glide.e_2.S(((AddressFormBinding) addressFormFragment3.binding).errorText);
                return;
            default:
                // Unlike modes 0 to 2, this branch reads no view from the binding.
                AddressFormPresenter addressFormPresenter4 = (AddressFormPresenter) this.fragment.getPresenter();
                addressFormPresenter4.dependencies.analytics.track(new SingleValueEvent(addressFormPresenter4.profileId, 2));
                // Tracking comes first, so the event is recorded even if checkAccuracy throws.
                addressFormPresenter4.checkAccuracy();
                return;
        }
    }
}
