/*
 * Click listener for AddressMapFragment with three modes. Mode 0 runs under the fragment's
 * ClickGuard. It locks the guard, marks the presenter busy, asks the presenter's view to request
 * the location permission and schedules the unlock after 700 ms. Mode 1 and all other modes pass
 * an AddressMapAction, with code 2 and code 1 respectively, to the guard's execute.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.view.View;

import clicks.ClickGuard;

import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.modules.addresses.AddressMapPresenter;
import es.bridavia.tienda.modules.addresses.AddressPickerView;

import scheduling.DelayedActions;

public final class AddressMapClickListener implements View.OnClickListener {
    public final int mode;
    public final AddressMapFragment fragment;

    public AddressMapClickListener(AddressMapFragment addressMapFragment, int mode) {
        this.mode = mode;
        this.fragment = addressMapFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AddressMapFragment addressMapFragment = this.fragment;
        switch (mode) {
            case 0:
                ClickGuard doubleTapBlocker = addressMapFragment.getDoubleTapBlocker();
                if (!doubleTapBlocker.locked) {
                    doubleTapBlocker.locked = true;
                    AddressMapPresenter addressMapPresenter = (AddressMapPresenter) addressMapFragment.getPresenter();
                    // busy is set before the view check, so it becomes true even when the
                    // presenter holds no view.
                    addressMapPresenter.busy = true;
                    AddressPickerView addressPickerView = (AddressPickerView) addressMapPresenter.view;
                    if (addressPickerView != null) {
                        ((AddressMapFragment) addressPickerView).requestLocationPermission();
                    }
                    // Unlock the guard again after a short delay.
                    DelayedActions.postDelayed(doubleTapBlocker, (PendingJobs) doubleTapBlocker.pendingJobs, 700L);
                }
                return;
            case 1:
                addressMapFragment.getDoubleTapBlocker().execute(new AddressMapAction(addressMapFragment, 2));
                return;
            default:
                // Every mode other than 0 and 1 lands here, so mode 2 maps to action code 1.
                addressMapFragment.getDoubleTapBlocker().execute(new AddressMapAction(addressMapFragment, 1));
                return;
        }
    }
}
