/*
 * Sends an analytics event when a street field on one of two address forms loses focus. The
 * actionId fixed at construction picks the form: 0 casts the fragment to AddressFormFragment2 and
 * reads its AddressFormPresenter2, and any other value casts it to SuggestedAddressFragment2 and
 * reads its SuggestedAddressPresenter. A fragment of the wrong concrete type fails with
 * ClassCastException on the first focus change.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.view.View;

import analytics.events.CartProductEvent;
import analytics.events.FlowEvent;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.addresses.AddressFormPresenter2;
import es.bridavia.tienda.modules.addresses.SuggestedAddressPresenter;

public final class AddressFieldFocusListener implements View.OnFocusChangeListener {
    /**
     * Picks the branch in onFocusChange; only 0 is handled on its own, and every other value takes
     * the suggested-address path.
     */
    public final int actionId;
    public final AddressFormFragment fragment;

    public AddressFieldFocusListener(AddressFormFragment addressFormFragment, int i) {
        this.actionId = i;
        this.fragment = addressFormFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.actionId;
        AddressFormFragment addressFormFragment = this.fragment;
        switch (i) {
            case 0: {
                BaseMvpFragment formFragment = (AddressFormFragment2) addressFormFragment;
                // z is true when focus is gained, so entering the field sends nothing and only
                // leaving it is tracked.
                if (!z) {
                    AddressFormPresenter2 addressFormPresenter = (AddressFormPresenter2) formFragment.getPresenter();
                    String street;
                    // A null street is sent as an empty string, so FlowEvent always gets a
                    // non-null value; the origin and the code 5 are passed through unchanged.
                    addressFormPresenter.analytics.tracker.track(new FlowEvent((street = addressFormPresenter.address.getStreet()) == null ? "" : street, addressFormPresenter.origin, 5));
                }
                return;
            }
            default: {
                BaseMvpFragment suggestedFragment = (SuggestedAddressFragment2) addressFormFragment;
                if (!z) {
                    SuggestedAddressPresenter suggestedAddressPresenter = (SuggestedAddressPresenter) suggestedFragment.getPresenter();
                    // Sent only once, for addresses entered by hand
                    if (suggestedAddressPresenter.address.isEnteredManually() && !suggestedAddressPresenter.analyticsSent) {
                        suggestedAddressPresenter.analytics.tracker.track(new CartProductEvent(14, suggestedAddressPresenter.address.getStreet(), null, null, null, suggestedAddressPresenter.origin));
                        // The flag lives on the presenter, so it is shared by every listener that
                        // reads the same presenter instance.
                        suggestedAddressPresenter.analyticsSent = true;
                    }
                }
                return;
            }
        }
    }
}
