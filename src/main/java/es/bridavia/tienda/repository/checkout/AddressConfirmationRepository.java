/*
 * Exposes address operations for checkout confirmation as cold Flow values. Each method wraps a
 * block object, built from this repository and its arguments, in FlowKt.flow. No work starts until
 * a collector subscribes, and each collection runs the block anew. The endpoints and session
 * manager set in the constructor are the only state.
 */
package es.bridavia.tienda.repository.checkout;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.profile.Address;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class AddressConfirmationRepository {
    public final Endpoints endpoints;
    public final SessionManager client;

    public AddressConfirmationRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.client = sessionManager;
    }

    public final Flow getAddressList() {
        return FlowKt.flow(new AddressConfirmationRepositoryImpl$getAddressList$1(this, null));
    }

    public final Flow setDefaultAddress(Address fastAddress) {
        return FlowKt.flow(new AddressConfirmationRepositoryImpl$setDefaultAddress$1(this, fastAddress, null));
    }

    /** The same check, under the name the address confirmation calls it by. */
    public final Flow validate(Checkout checkout, Address address) {
        return validateAddress(checkout, address);
    }

    public final Flow validateAddress(Checkout checkout, Address address) {
        // Hands address before checkout to the block, the reverse of this method's parameter
        // order.
        return FlowKt.flow(new AddressConfirmationRepositoryImpl$validateAddress$1(address, checkout, this, null));
    }
}
