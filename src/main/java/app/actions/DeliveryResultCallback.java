/*
 * Routes four delivery-screen callbacks through one class, selected by kind. Kind 0 handles a slot
 * tap: it tracks two events with the slot's time range, returns the selected address and slot to
 * the calling activity as an OK result, and finishes that activity. Kind 1 passes a Bundle to
 * DeliveryFragment.setAddressFromBundle. Kind 2 tells the presenter's view that a result arrived.
 * Any other kind tracks a closed event and finishes the activity without setting a result.
 */
package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import es.bridavia.tienda.common.base.BaseDependencies;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.modules.delivery.DeliveryPresenter;
import es.bridavia.tienda.modules.delivery.DeliveryView;
import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment;

import analytics.DeliveryClosedEvent;
import analytics.SlotSelectedEvent;

import tracking.SlotChosenEvent;

import slots.SlotClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import formatting.DateFormatter;

public final class DeliveryResultCallback implements Function1 {
    public final int kind;
    public final DeliveryFragment fragment;

    public DeliveryResultCallback(DeliveryFragment deliveryFragment, int i) {
        super();
        this.kind = i;
        this.fragment = deliveryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        DeliveryFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                SlotClick slotClick = (SlotClick) obj;
                DeliveryPresenter presenter = (DeliveryPresenter) fragment.getPresenter();
                Slot slot = slotClick.item.slot;
                Address address = presenter.selectedAddress;
                // With no selected address, a slot tap does nothing: no event is tracked, no
                // result is set and the screen stays open.
                if (address != null) {
                    DateFormatter dateFormatter = presenter.dateFormatter;
                    // Times use the H:mm pattern, so a slot from 9:00 to 13:30 gives start "9:00"
                    // and end "13:30". Both events are built from these same two values.
                    String start = dateFormatter.format(slot.getStartTime(), "H:mm");
                    String end = dateFormatter.format(slot.getEndTime(), "H:mm");
                    BaseDependencies dependencies = presenter.dependencies;
                    dependencies.tracker.track(new SlotChosenEvent(slot, androidx.privacysandbox.ads.adservices.java.internal.a_2.I(start, " a ", end)));
                    dependencies.tracker.track(new SlotSelectedEvent(slot, androidx.privacysandbox.ads.adservices.java.internal.a_2.I(start, " a ", end),
                            presenter.session.repository.getUser().getCode()));
                    DeliveryView deliveryView = (DeliveryView) presenter.view;
                    if (deliveryView != null) {
                        Fragment deliveryFragment = (DeliveryFragment) deliveryView;
                        // The caller reads the address and slot back under the keys EXTRA_ADDRESS
                        // and EXTRA_SLOT; result code -1 is Activity.RESULT_OK.
                        Intent intent = new Intent().putExtra("EXTRA_ADDRESS", address).putExtra("EXTRA_SLOT", slot);
                        Activity activity = deliveryFragment.getActivity();
                        if (activity != null) {
                            activity.setResult(-1, intent);
                        }
                        // The activity is fetched again and null-checked before each step, so a
                        // detached fragment skips setting the result and skips finishing.
                        Activity finishingActivity = deliveryFragment.getActivity();
                        if (finishingActivity != null) {
                            finishingActivity.finish();
                        }
                    }
                }
                return unit;
            }
            case 1:
                // obj must be a Bundle in this branch; any other type fails the cast.
                DeliveryFragment.setAddressFromBundle(fragment, (Bundle) obj);
                return unit;
            case 2: {
                // If the presenter has no view attached, the notification is dropped.
                Object view = ((DeliveryPresenter) fragment.getPresenter()).view;
                if (view != null) {
                    ((BaseView) view).onResultReceived();
                }
                return unit;
            }
            default: {
                DeliveryPresenter presenter = (DeliveryPresenter) fragment.getPresenter();
                // The screen closes without setResult, so the caller sees any result set earlier
                // or, by default, a canceled result.
                presenter.dependencies.tracker.track(new DeliveryClosedEvent(presenter.origin));
                DeliveryView deliveryView = (DeliveryView) presenter.view;
                if (deliveryView != null) {
                    Activity activity = ((DeliveryFragment) deliveryView).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return unit;
            }
        }
    }
}
