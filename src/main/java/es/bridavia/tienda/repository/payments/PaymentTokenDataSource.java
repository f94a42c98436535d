/*
 * Fetches token authentication data for card payments in orders and checkouts, and the profile's
 * payment method provider. It shares one session manager, one endpoints object and one JSON
 * instance. Each method only wraps a block in a cold flow that gets this object and runs when
 * collected.
 */
package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.common.api.Endpoints;
import kotlinx.serialization.json.Json;
import session.SessionManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PaymentTokenDataSource {
    public final Endpoints endpoints;
    public final SessionManager authenticationService;
    public final Json paymentMethodProviderSource;

    public PaymentTokenDataSource(SessionManager authenticationService, Endpoints endpoints, Json paymentMethodProviderSource) {
        this.endpoints = endpoints;
        this.authenticationService = authenticationService;
        this.paymentMethodProviderSource = paymentMethodProviderSource;
    }

    /**
     * The success URL and the order id are captured now, and the request is made only on
     * collection.
     */
    public final Flow getTokenAuthForCardInOrder(int orderId, String successUrl) {
        return FlowKt.flow(new PaymentTokenRepositoryImpl$getTokenAuthForCardInOrder$1(successUrl, this, orderId, null));
    }

    /**
     * Only the id is passed on; unlike the order variant, no success URL is taken.
     */
    public final Flow getTokenAuthForCardInCheckout(int orderId) {
        return FlowKt.flow(new PaymentTokenRepositoryImpl$getTokenAuthForCardInCheckout$1(this, orderId, null));
    }

    /**
     * It takes no arguments, so everything the block needs comes from this object's fields.
     */
    public final Flow getPaymentMethodProviderForProfile() {
        return FlowKt.flow(new PaymentTokenRepositoryImpl$getPaymentMethodProviderForProfile$1(this, null));
    }
}
