/*
 * Groups checkout and order calls, each returned as a cold Flow. A method builds a block object
 * from this repository and its arguments and hands it to FlowKt.flow, so nothing runs until the
 * flow is collected, and each collector runs the block again. The endpoints and session manager,
 * fixed at construction, are the shared state, reachable through the repository instance every
 * block receives. Methods with a New suffix take the same arguments as their plain twins but build
 * a block class of their own.
 */
package es.bridavia.tienda.repository.checkout;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.model.profile.PaymentMethod;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CheckoutRepository {
    public final Endpoints endpoints;
    public final SessionManager client;

    public CheckoutRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.client = sessionManager;
    }

    public final Flow cancelCheckoutAuthentication(int checkoutId) {
        return FlowKt.flow(new CheckoutRepositoryImpl$cancelCheckoutAuthentication$1(this, checkoutId, null));
    }

    public final Flow changePaymentMethodToBizum(int checkoutId, Phone phoneNumber) {
        return FlowKt.flow(new CheckoutRepositoryImpl$changePaymentMethodToBizum$1(checkoutId, phoneNumber, this, null));
    }

    public final Flow changePaymentMethodToBizumNew(int checkoutId, Phone phoneNumber) {
        return FlowKt.flow(new CheckoutRepositoryImpl$changePaymentMethodToBizumNew$1(checkoutId, phoneNumber, this, null));
    }

    public final Flow confirmCheckout(int checkoutId) {
        return FlowKt.flow(new CheckoutRepositoryImpl$confirmCheckout$1(this, checkoutId, null));
    }

    public final Flow getCheckout(int checkoutId) {
        return FlowKt.flow(new CheckoutRepositoryImpl$getCheckout$1(this, checkoutId, null));
    }

    public final Flow getCheckoutState(int checkoutId) {
        return FlowKt.flow(new CheckoutRepositoryImpl$getCheckoutState$1(this, checkoutId, null));
    }

    public final Flow getCheckoutStateNew(int checkoutId) {
        return FlowKt.flow(new CheckoutRepositoryImpl$getCheckoutStateNew$1(this, checkoutId, null));
    }

    public final Flow getConfirmedOrderList() {
        return FlowKt.flow(new CheckoutRepositoryImpl$getConfirmedOrderList$1(this, null));
    }

    public final Flow getOrder(int checkoutId) {
        return FlowKt.flow(new CheckoutRepositoryImpl$getOrder$1(this, checkoutId, null));
    }

    public final Flow setDefaultAddress(Address fastAddress) {
        return FlowKt.flow(new CheckoutRepositoryImpl$setDefaultAddress$1(this, fastAddress, null));
    }

    public final Flow updateDelivery(int checkoutId, Slot timeSlot, Address address) {
        // The block gets address before timeSlot, the reverse of the parameters here, so keep that
        // order when editing either side.
        return FlowKt.flow(new CheckoutRepositoryImpl$updateDelivery$1(this, checkoutId, address, timeSlot, null));
    }

    public final Flow updatePaymentMethod(int checkoutId, PaymentMethod paymentMethod) {
        // Here paymentMethod goes first and checkoutId comes after this, unlike most blocks in
        // this class, which take this first.
        return FlowKt.flow(new CheckoutRepositoryImpl$updatePaymentMethod$1(paymentMethod, this, checkoutId, null));
    }

    public final Flow updatePhone(int checkoutId, Phone phoneNumber) {
        return FlowKt.flow(new CheckoutRepositoryImpl$updatePhone$1(checkoutId, phoneNumber, this, null));
    }

    /**
     * Parameter order is address then checkoutId, the reverse of most methods here, so callers
     * must pass them that way.
     */
    public final Flow validateAddress(Address address, int checkoutId) {
        return FlowKt.flow(new CheckoutRepositoryImpl$validateAddress$1(address, checkoutId, this, null));
    }
}
