/*
 * Focus listener on an AddressFormFragment that calls one presenter method when its field loses
 * focus. Mode 0 calls openMap, mode 1 calls onResume and any other mode calls onMapReady. Gaining
 * focus does nothing in any mode.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.view.View;

import es.bridavia.tienda.modules.addresses.AddressFormPresenter;

public final class AddressFieldFocusListener2 implements View.OnFocusChangeListener {
    public final int mode;
    public final AddressFormFragment fragment;

    public AddressFieldFocusListener2(AddressFormFragment addressFormFragment, int mode) {
        this.mode = mode;
        this.fragment = addressFormFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Each mode reacts when its field loses focus.
        switch (this.mode) {
            case 0:
                if (!hasFocus) {
                    ((AddressFormPresenter) this.fragment.getPresenter()).openMap();
                }
                return;
            case 1:
                if (!hasFocus) {
                    ((AddressFormPresenter) this.fragment.getPresenter()).onResume();
                }
                return;
            // Every mode other than 0 and 1, negatives included, lands here.
            default:
                if (!hasFocus) {
                    ((AddressFormPresenter) this.fragment.getPresenter()).onMapReady();
                }
                return;
        }
    }
}
