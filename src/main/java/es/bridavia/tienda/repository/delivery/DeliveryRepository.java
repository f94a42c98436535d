/*
 * Offers calls for the delivery step: listing slots for a checkout and source, removing products
 * from a checkout or an order, setting the default address and validating an address. Each is a
 * cold Flow from FlowKt.flow around a block object given this repository and the arguments. Work
 * starts only when the flow is collected, and again for each collector.
 */
package es.bridavia.tienda.repository.delivery;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.profile.Address;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DeliveryRepository {
    public final Endpoints endpoints;
    public final SessionManager client;

    public DeliveryRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.client = sessionManager;
    }

    public final Flow getSlotList(int checkoutId, int sourceId) {
        return FlowKt.flow(new DeliveryRepositoryImpl$getSlotList$1(this, checkoutId, sourceId, null));
    }

    public final Flow removeCheckoutLines(int checkoutId, ArrayList productIds) {
        return FlowKt.flow(new DeliveryRepositoryImpl$removeCheckoutLines$1(this, checkoutId, productIds, null));
    }

    public final Flow removeOrderLines(int orderId, ArrayList productIds) {
        return FlowKt.flow(new DeliveryRepositoryImpl$removeOrderLines$1(this, orderId, productIds, null));
    }

    public final Flow setDefaultAddress(Address fastAddress) {
        return FlowKt.flow(new DeliveryRepositoryImpl$setDefaultAddress$1(this, fastAddress, null));
    }

    public final Flow validateAddress(Checkout checkout, Address address) {
        // The block receives address before checkout, reversed from the parameters.
        return FlowKt.flow(new DeliveryRepositoryImpl$validateAddress$1(address, checkout, this, null));
    }
}
