/*
 * Handles taps on the delivery screen's address controls, with one class serving two actions
 * chosen by the kind given to the constructor. Kind 0 opens the address-search activity through
 * the fragment's result launcher. Any other kind records an address event and shows the address
 * picker dialog. Both paths reach the fragment through its presenter's view, so a tap does nothing
 * while that view is null.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import clicks.ClickGuard;

import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.modules.address.activity.AutocompletedAddressListActivity;
import es.bridavia.tienda.modules.address.fragment.AddressPickerFragment;
import es.bridavia.tienda.modules.delivery.DeliveryPresenter;
import es.bridavia.tienda.modules.delivery.DeliveryView;
import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment;

import scheduling.DelayedActions;

import analytics.events.AddressEvent;

/**
 * The kind field selects the branch in onClick: 0 starts the address search, and every other value
 * opens the picker.
 */
public final class DeliveryAddressClickListener implements View.OnClickListener {
    public final int kind;
    public final DeliveryFragment fragment;

    public DeliveryAddressClickListener(DeliveryFragment deliveryFragment, int i) {
        super();
        this.kind = i;
        this.fragment = deliveryFragment;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BaseMvpFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // The fragment is reached through the presenter's view rather than the listener's
                // own field, so a presenter with no view attached makes the tap a no-op.
                DeliveryView deliveryView = (DeliveryView) ((DeliveryPresenter) fragment.getPresenter()).view;
                if (deliveryView != null) {
                    DeliveryFragment deliveryFragment = (DeliveryFragment) deliveryView;
                    ClickGuard clickGuard = deliveryFragment.getClickGuard();
                    // The guard is locked before launching, so a second tap that arrives before
                    // the delayed reset finds it locked and does not start a second search
                    // activity.
                    if (!clickGuard.locked) {
                        clickGuard.locked = true;
                        Context context = deliveryFragment.requireContext();
                        Intent intent = new Intent(context, AutocompletedAddressListActivity.class);
                        deliveryFragment.addressSearchLauncher.launch(intent, null);
                        // Unlocks the guard again after 700 ms.
                        DelayedActions.resetLater(clickGuard, (PendingJobs) clickGuard.pendingJobs, 700L);
                    }
                }
                return;
            }
            default: {
                DeliveryPresenter presenter = (DeliveryPresenter) fragment.getPresenter();
                Address address = presenter.selectedAddress;
                // Without a selected address, nothing is tracked and no picker appears.
                if (address != null) {
                    presenter.dependencies.tracker.track(new AddressEvent(address, 0));
                    DeliveryView deliveryView = (DeliveryView) presenter.view;
                    if (deliveryView != null) {
                        Fragment deliveryFragment = (DeliveryFragment) deliveryView;
                        // Looking the dialog up by tag first stops repeated taps from stacking
                        // several pickers; the lookup and the show call must use the same tag
                        // string.
                        if (deliveryFragment.getChildFragmentManager()
                                .findFragmentByTag("es.bridavia.tienda.modules.address.fragment.AddressPickerFragment") == null) {
                            new AddressPickerFragment()
                                    .show(deliveryFragment.getChildFragmentManager(),
                                    "es.bridavia.tienda.modules.address.fragment.AddressPickerFragment");
                        }
                    }
                }
                return;
            }
        }
    }
}
