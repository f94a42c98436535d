package es.bridavia.tienda.repository.checkout;

import client.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.model.profile.PaymentMethod;

import kotlinx.coroutines.flow.SafeFlow;

/**
 * Every method wraps one block in a cold flow. The request runs only when the flow is collected,
 * and again on each new collection.
 */
public final class CheckoutRepository {
    public final Endpoints endpoints;
    public final SessionManager client;

    public CheckoutRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.client = sessionManager;
    }

    public final SafeFlow cancelCheckoutAuthentication(int checkoutId) {
        return new SafeFlow(new CheckoutRepositoryImpl$cancelCheckoutAuthentication$1(this, checkoutId, null));
    }

    public final SafeFlow changePaymentMethodToBizum(int checkoutId, Phone phoneNumber) {
        return new SafeFlow(new CheckoutRepositoryImpl$changePaymentMethodToBizum$1(checkoutId, phoneNumber, this, null));
    }

    /**
     * Takes the same arguments as changePaymentMethodToBizum but builds a different block, so
     * callers choose the variant by name.
     */
    public final SafeFlow changePaymentMethodToBizumNew(int checkoutId, Phone phoneNumber) {
        return new SafeFlow(new CheckoutRepositoryImpl$changePaymentMethodToBizumNew$1(checkoutId, phoneNumber, this, null));
    }

    public final SafeFlow confirmCheckout(int checkoutId) {
        return new SafeFlow(new CheckoutRepositoryImpl$confirmCheckout$1(this, checkoutId, null));
    }

    public final SafeFlow getCheckout(int checkoutId) {
        return new SafeFlow(new CheckoutRepositoryImpl$getCheckout$1(this, checkoutId, null));
    }

    public final SafeFlow getCheckoutState(int checkoutId) {
        return new SafeFlow(new CheckoutRepositoryImpl$getCheckoutState$1(this, checkoutId, null));
    }

    /**
     * Takes the same checkout id as getCheckoutState but builds a different block, so the two are
     * not interchangeable by signature alone.
     */
    public final SafeFlow getCheckoutStateNew(int checkoutId) {
        return new SafeFlow(new CheckoutRepositoryImpl$getCheckoutStateNew$1(this, checkoutId, null));
    }

    public final SafeFlow getConfirmedOrderList() {
        return new SafeFlow(new CheckoutRepositoryImpl$getConfirmedOrderList$1(this, null));
    }

    public final SafeFlow getOrder(int checkoutId) {
        return new SafeFlow(new CheckoutRepositoryImpl$getOrder$1(this, checkoutId, null));
    }

    public final SafeFlow setDefaultAddress(Address fastAddress) {
        return new SafeFlow(new CheckoutRepositoryImpl$setDefaultAddress$1(this, fastAddress, null));
    }

    /**
     * The block receives address before timeSlot, unlike the order in this signature.
     */
    public final SafeFlow updateDelivery(int checkoutId, Slot timeSlot, Address address) {
        return new SafeFlow(new CheckoutRepositoryImpl$updateDelivery$1(this, checkoutId, address, timeSlot, null));
    }

    public final SafeFlow updatePaymentMethod(int checkoutId, PaymentMethod paymentMethod) {
        // Here paymentMethod comes first and checkoutId last in the block's arguments.
        return new SafeFlow(new CheckoutRepositoryImpl$updatePaymentMethod$1(paymentMethod, this, checkoutId, null));
    }

    public final SafeFlow updatePhone(int checkoutId, Phone phoneNumber) {
        return new SafeFlow(new CheckoutRepositoryImpl$updatePhone$1(checkoutId, phoneNumber, this, null));
    }

    /**
     * Unlike the other validateAddress methods, this one takes a checkout id rather than a
     * Checkout, and address comes first.
     */
    public final SafeFlow validateAddress(Address address, int checkoutId) {
        return new SafeFlow(new CheckoutRepositoryImpl$validateAddress$1(address, checkoutId, this, null));
    }
}
