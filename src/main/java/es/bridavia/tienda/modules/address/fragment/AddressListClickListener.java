/*
 * Click listener that serves two fragment classes. Mode 0 treats the fragment as an
 * AddressListFragment and forwards the click to its presenter's onAddAddressClicked. Any other
 * mode treats it as an AutocompletedAddressListFragment and runs under that fragment's ClickGuard.
 * In that case it locks the guard, tracks a SingleValueEvent built from the flow id and the code
 * 3, and asks the presenter's view to check the location permission. It then schedules the guard's
 * release after 700 ms.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.view.View;

import analytics.events.SingleValueEvent;

import clicks.ClickGuard;

import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.addresses.AddressListPresenter;
import es.bridavia.tienda.modules.addresses.AutocompletedAddressListPresenter;
import es.bridavia.tienda.modules.addresses.AutocompletedAddressListView;

import scheduling.DelayedActions;

public final class AddressListClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed as BaseMvpFragment because the concrete class has to match the mode, and a mismatch
     * throws ClassCastException on click.
     */
    public final BaseMvpFragment fragment;

    public AddressListClickListener(BaseMvpFragment baseMvpFragment, int mode) {
        this.mode = mode;
        this.fragment = baseMvpFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BaseMvpFragment baseMvpFragment = this.fragment;
        switch (mode) {
            case 0:
                ((AddressListPresenter) ((AddressListFragment) baseMvpFragment).getPresenter()).onAddAddressClicked();
                return;
            default:
                BaseMvpFragment autocompletedAddressListFragment = (AutocompletedAddressListFragment) baseMvpFragment;
                ClickGuard doubleTapBlocker = autocompletedAddressListFragment.getDoubleTapBlocker();
                // A tap that arrives while the guard is locked is dropped, so a quick double tap
                // runs this block only once.
                if (!doubleTapBlocker.locked) {
                    doubleTapBlocker.locked = true;
                    AutocompletedAddressListPresenter autocompletedAddressListPresenter = (AutocompletedAddressListPresenter) autocompletedAddressListFragment.getPresenter();
                    autocompletedAddressListPresenter.dependencies.analytics.track(new SingleValueEvent(autocompletedAddressListPresenter.flowId, 3));
                    AutocompletedAddressListView autocompletedAddressListView = (AutocompletedAddressListView) autocompletedAddressListPresenter.view;
                    // If the presenter holds no view, only the event is tracked, and the unlock is
                    // still scheduled below.
                    if (autocompletedAddressListView != null) {
                        ((AutocompletedAddressListFragment) autocompletedAddressListView).checkLocationPermission();
                    }
                    // Unlock the guard again after a short delay.
                    DelayedActions.postDelayed(doubleTapBlocker, (PendingJobs) doubleTapBlocker.pendingJobs, 700L);
                }
                return;
        }
    }
}
