/*
 * Holds a picked address and its presenter as a Kotlin Function2. When invoked, it hands both to
 * handleAddressClicked.
 */
package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.model.profile.Address;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The picked address made the default, under the name the compiler gave the block: see
 * AddressClickHandler.handleAddressClicked.
 */
public final class AddressConfirmationPresenter$onAddressClicked$1 implements Function2 {
    public final Address address;
    public final AddressConfirmationPresenter presenter;

    /**
     * The continuation parameter is accepted but not stored.
     */
    public AddressConfirmationPresenter$onAddressClicked$1(Address address, AddressConfirmationPresenter presenter, kotlin.coroutines.Continuation continuation) {
        this.address = address;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object result, Object continuation) {
        // The incoming result is ignored. Only the address captured at construction is passed on,
        // so each instance always acts on that one address.
        AddressClickHandlerKt.handleAddressClicked(presenter, address);
        return Unit.INSTANCE;
    }
}
