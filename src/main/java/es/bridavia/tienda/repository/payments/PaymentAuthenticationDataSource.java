/*
 * Groups payment authentication operations on orders, carts and checkouts that share one session
 * manager and one endpoints object. Each method only wraps a block in a cold flow that gets this
 * object and its arguments. No session or endpoint access happens until the flow is collected, and
 * each collection does it again.
 */
package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.profile.PaymentMethod;
import session.SessionManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PaymentAuthenticationDataSource {
    public final Endpoints endpoints;
    public final SessionManager authenticationService;

    /**
     * The session manager comes first here, ahead of the endpoints, even though the fields are
     * stored in the opposite order.
     */
    public PaymentAuthenticationDataSource(SessionManager authenticationService, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.authenticationService = authenticationService;
    }

    /**
     * The JWT is captured as given; no check of it happens here.
     */
    public final Flow getPaymentAuthenticationParams(String jwt) {
        return FlowKt.flow(new PaymentAuthenticationRepositoryImpl$getPaymentAuthenticationParams$1(this, jwt, null));
    }

    /**
     * The duplicate order id and the cart reference are captured now and used only when the flow
     * runs.
     */
    public final Flow updateOrder(int duplicateOrderId, Cart cart) {
        return FlowKt.flow(new PaymentAuthenticationRepositoryImpl$updateOrder$1(this, duplicateOrderId, cart, null));
    }

    public final Flow updateOrderPaymentMethod(int orderId, PaymentMethod paymentMethod) {
        return FlowKt.flow(new PaymentAuthenticationRepositoryImpl$updateOrderPaymentMethod$1(this, orderId, paymentMethod, null));
    }

    /**
     * It takes a cart id, not an order or checkout id, unlike the other methods.
     */
    public final Flow getTokenAuthnPaymentParams(int cartId) {
        return FlowKt.flow(new PaymentAuthenticationRepositoryImpl$getTokenAuthnPaymentParams$1(this, cartId, null));
    }

    /**
     * Confirmation happens only when the flow is collected, so calling this without collecting
     * confirms nothing.
     */
    public final Flow confirmCheckout(int checkoutId) {
        return FlowKt.flow(new PaymentAuthenticationRepositoryImpl$confirmCheckout$1(this, checkoutId, null));
    }
}
