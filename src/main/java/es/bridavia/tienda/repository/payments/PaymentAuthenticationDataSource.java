package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.profile.PaymentMethod;
import session.SessionManager;

import kotlinx.coroutines.flow.f0_2;

/**
 * Each method only builds an f0_2 around a block that gets this source and the given values.
 * Endpoints and session are reached through it.
 */
public final class PaymentAuthenticationDataSource {
    public final Endpoints endpoints;
    public final SessionManager authenticationService;

    /**
     * The session manager comes first and endpoints second, the reverse of the field order.
     */
    public PaymentAuthenticationDataSource(SessionManager authenticationService, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.authenticationService = authenticationService;
    }

    public final f0_2 getPaymentAuthenticationParams(String jwt) {
        return new f0_2(new PaymentAuthenticationRepositoryImpl$getPaymentAuthenticationParams$1(this, jwt, null));
    }

    /**
     * duplicateOrderId and cart are passed on unchecked.
     */
    public final f0_2 updateOrder(int duplicateOrderId, Cart cart) {
        return new f0_2(new PaymentAuthenticationRepositoryImpl$updateOrder$1(this, duplicateOrderId, cart, null));
    }

    public final f0_2 updateOrderPaymentMethod(int orderId, PaymentMethod paymentMethod) {
        return new f0_2(new PaymentAuthenticationRepositoryImpl$updateOrderPaymentMethod$1(this, orderId, paymentMethod, null));
    }

    public final f0_2 getTokenAuthnPaymentParams(int cartId) {
        return new f0_2(new PaymentAuthenticationRepositoryImpl$getTokenAuthnPaymentParams$1(this, cartId, null));
    }

    public final f0_2 confirmCheckout(int checkoutId) {
        return new f0_2(new PaymentAuthenticationRepositoryImpl$confirmCheckout$1(this, checkoutId, null));
    }
}
