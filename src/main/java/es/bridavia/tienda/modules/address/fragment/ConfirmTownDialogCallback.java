/*
 * Handles the results of town-confirmation dialogs on the address form, each delivered as a
 * one-argument Kotlin function that receives a Bundle. actionId picks the outcome: 0 tracks a
 * continue click and then validates the fields, 1 tracks an edit click only, 2 tracks event 6 and
 * saves the address with the last postal code, and any other value tracks event 5 only. Every
 * branch rejects a null bundle and returns Unit.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.os.Bundle;

import analytics.events.SingleValueEvent;
import es.bridavia.tienda.analytics.events.click.ConfirmTownDialogClickEvent;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.modules.addresses.AddressFormPresenter;
import analytics.ClickEvent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmTownDialogCallback implements Function1 {
    public final int actionId;
    public final AddressFormFragment fragment;

    public ConfirmTownDialogCallback(AddressFormFragment addressFormFragment, int i) {
        this.actionId = i;
        this.fragment = addressFormFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        AddressFormFragment addressFormFragment = this.fragment;
        // The cast happens before the switch, so a non-Bundle argument fails whatever the actionId
        // is.
        Bundle bundle = (Bundle) obj;
        switch (i) {
            case 0: {
                bundle.getClass();
                AddressFormPresenter addressFormPresenter = (AddressFormPresenter) addressFormFragment.getPresenter();
                addressFormPresenter.analytics.tracker.track(new ClickEvent2(ConfirmTownDialogClickEvent.Action.CONTINUE, addressFormPresenter.profileId));
                // Tracking comes first, so the continue click is recorded whatever validateFields
                // then does.
                addressFormPresenter.validateFields();
                return unit;
            }
            case 1: {
                bundle.getClass();
                AddressFormPresenter addressFormPresenter2 = (AddressFormPresenter) addressFormFragment.getPresenter();
                addressFormPresenter2.analytics.tracker.track(new ClickEvent2(ConfirmTownDialogClickEvent.Action.EDIT, addressFormPresenter2.profileId));
                return unit;
            }
            case 2: {
                bundle.getClass();
                AddressFormPresenter addressFormPresenter3 = (AddressFormPresenter) addressFormFragment.getPresenter();
                addressFormPresenter3.analytics.tracker.track(new SingleValueEvent(addressFormPresenter3.profileId, 6));
                String str = addressFormPresenter3.lastPostalCode;
                // With no remembered postal code nothing is saved; only the analytics event goes
                // out.
                if (str != null) {
                    // Saves a copy of the current address with lastPostalCode in the postal code
                    // slot, together with the presenter's stored coordinates; the mask 2039 is
                    // passed unchanged.
                    addressFormPresenter3.saveAddress(SuggestedAddress.copy$default(addressFormPresenter3.address, null, null, null, str, null, null, 2039), addressFormPresenter3.coordinates);
                }
                return unit;
            }
            default: {
                bundle.getClass();
                AddressFormPresenter addressFormPresenter4 = (AddressFormPresenter) addressFormFragment.getPresenter();
                addressFormPresenter4.analytics.tracker.track(new SingleValueEvent(addressFormPresenter4.profileId, 5));
                return unit;
            }
        }
    }
}
