package es.bridavia.tienda.repository.checkout;

import client.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.profile.Address;

import kotlinx.coroutines.flow.SafeFlow;

/**
 * Each method only builds a cold flow. Nothing runs until the flow is collected, and every new
 * collection runs the block again.
 */
public final class AddressConfirmationRepository {
    public final Endpoints endpoints;
    public final SessionManager client;

    public AddressConfirmationRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.client = sessionManager;
    }

    public final SafeFlow getAddressList() {
        return new SafeFlow(new AddressConfirmationRepositoryImpl$getAddressList$1(this, null));
    }

    public final SafeFlow setDefaultAddress(Address fastAddress) {
        return new SafeFlow(new AddressConfirmationRepositoryImpl$setDefaultAddress$1(this, fastAddress, null));
    }

    public final SafeFlow validateAddress(Checkout checkout, Address address) {
        // The block takes address before checkout, the reverse of this method's parameters.
        return new SafeFlow(new AddressConfirmationRepositoryImpl$validateAddress$1(address, checkout, this, null));
    }
}
