/*
 * Drives the address form for a suggested address on top of AddressFormPresenter, adding analytics
 * and keeping its own copy of the address in step with edits. onStart reports that the form opened
 * and, when the street is missing, hands the street input to a helper. Each street, number and
 * postal-code edit reaches the superclass only when it differs from the held value, and the held
 * address is then replaced by a fresh copy. onResume, onMapReady and openMap share the editTracked
 * flag, so for a manually entered address only the first of them to run reports an edit event.
 */
package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.modules.address.fragment.SuggestedAddressFragment2;
import es.bridavia.tienda.repository.profile.AddressFormRepositoryImpl;

import androidx.viewbinding.ViewBinding;
import es.bridavia.tienda.databinding.FragmentAddressFormNewBinding;
import events.AddressFieldEditedEvent;
import analytics.events.AddressFormEvent;
import session.SessionManager;
import kotlin.text.StringsKt;

public final class SuggestedAddressPresenter extends AddressFormPresenter {
    /**
     * Kept here as well as passed to the superclass, so every event built in this class carries
     * the same origin.
     */
    public final String origin;
    // Set once the first edit of a manually entered address has been tracked.
    public boolean editTracked;
    // Set once the street edit of a manually entered address has been tracked (the street field's focus listener).
    public boolean analyticsSent;

    public SuggestedAddressPresenter(SuggestedAddress address, String origin, AddressFormRepositoryImpl addressFormRepositoryImpl, SessionManager sessionManager, PresenterDependencies presenterDependencies) {
        super(address, origin, addressFormRepositoryImpl, sessionManager, presenterDependencies);
        this.origin = origin;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Tracked after super.onStart(), with the address as it stands when the form starts.
        dependencies.analytics.track(new AddressFormEvent(this.origin, this.address));
        String street = this.address.getStreet();
        // A null street and one made only of whitespace, such as "  ", are treated alike.
        if (street == null || StringsKt.isBlank(street)) {
            // The casts assume the attached view is a SuggestedAddressFragment2; with no view
            // attached nothing happens.
            AddressFormView3 addressFormView = (AddressFormView3) this.view;
            if (addressFormView != null) {
                ViewBinding formBinding = ((SuggestedAddressFragment2) addressFormView).binding;
                // getClass() dereferences the binding, so a null binding throws
                // NullPointerException here rather than inside the helper call.
                formBinding.getClass();
                com.bumptech.glide.e_2.S(((FragmentAddressFormNewBinding) formBinding).streetInput);
            }
        }
    }

    @Override
    public final void onDoorFloorChanged(String s2, boolean z2) {
        super.onDoorFloorChanged(s2, z2);
        // The held address is replaced only when the flag is set; otherwise the superclass
        // handling alone applies.
        if (z2) {
            this.address = SuggestedAddress.copy$default(this.address, null, null, null, null, null, null, 1023);
        }
    }

    @Override
    public final void onNumberChanged(String number) {
        String current = this.address.getNumber();
        // A null current number counts as empty, so "" against a null number returns early, as
        // does "12" against "12"; neither the superclass nor the copy step runs.
        if (number.equals(current == null ? "" : current)) {
            return;
        }
        super.onNumberChanged(number);
        this.address = SuggestedAddress.copy$default(this.address, null, null, null, null, null, null, 1023);
    }

    @Override
    public final void onPostalCodeChanged(String postalCode) {
        String current = this.address.getPostalCode();
        // Same no-change check as for the number: a repeated postal code is dropped before it
        // reaches the superclass.
        if (postalCode.equals(current == null ? "" : current)) {
            return;
        }
        super.onPostalCodeChanged(postalCode);
        this.address = SuggestedAddress.copy$default(this.address, null, null, null, null, null, null, 1023);
    }

    @Override
    public final void onResume() {
        // Only a manually entered address is reported, and only if onMapReady or openMap has not
        // already sent an edit event; this event carries the postal code.
        if (this.address.isEnteredManually() && !this.editTracked) {
            dependencies.analytics.track(new AddressFieldEditedEvent(11, null, null, this.address.getPostalCode(), null, this.origin));
            this.editTracked = true;
        }
    }

    @Override
    public final void onStreetChanged(String street) {
        String current = this.address.getStreet();
        // A street equal to the current one (null counting as empty) is dropped before the
        // superclass sees it.
        if (street.equals(current == null ? "" : current)) {
            return;
        }
        super.onStreetChanged(street);
        this.address = SuggestedAddress.copy$default(this.address, null, null, null, null, null, null, 1023);
    }

    @Override
    public final void onMapReady() {
        // Shares editTracked with onResume and openMap; this event carries the street number
        // instead.
        if (this.address.isEnteredManually() && !this.editTracked) {
            dependencies.analytics.track(new AddressFieldEditedEvent(13, null, this.address.getNumber(), null, null, this.origin));
            this.editTracked = true;
        }
    }

    @Override
    public final void openMap() {
        // super.openMap() runs whether or not an event is sent; this event carries the town.
        super.openMap();
        if (this.address.isEnteredManually() && !this.editTracked) {
            dependencies.analytics.track(new AddressFieldEditedEvent(7, null, null, null, this.address.getTown(), this.origin));
            this.editTracked = true;
        }
    }
}
