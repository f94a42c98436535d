/*
 * Click listener on an AddressFormFragment2 that sends the presenter's analytics a
 * SingleValueEvent built from the presenter's addressId and the code 18. The mode is fixed at
 * construction and selects a switch branch. Mode 0 and every other mode value run identical code.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.view.View;

import analytics.events.SingleValueEvent;

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.addresses.AddressFormPresenter2;

public final class AddressFieldClickListener implements View.OnClickListener {
    /**
     * Only chooses the switch branch in onClick, and it never changes after construction.
     */
    public final int mode;
    public final AddressFormFragment2 fragment;

    public AddressFieldClickListener(AddressFormFragment2 addressFormFragment2, int mode) {
        this.mode = mode;
        this.fragment = addressFormFragment2;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BaseMvpFragment addressFormFragment2 = this.fragment;
        // Both modes track the same event.
        switch (mode) {
            case 0:
                // The fragment's presenter is cast to AddressFormPresenter2, so a fragment holding
                // another presenter type throws ClassCastException here.
                AddressFormPresenter2 addressFormPresenter2 = (AddressFormPresenter2) addressFormFragment2.getPresenter();
                addressFormPresenter2.dependencies.analytics.track(new SingleValueEvent(addressFormPresenter2.addressId, 18));
                return;
            default:
                AddressFormPresenter2 addressFormPresenter22 = (AddressFormPresenter2) addressFormFragment2.getPresenter();
                addressFormPresenter22.dependencies.analytics.track(new SingleValueEvent(addressFormPresenter22.addressId, 18));
                return;
        }
    }
}
