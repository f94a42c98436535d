/*
 * A second implementation of the payment-method contract. It is built around a checkout,
 * endpoints, a request executor and an enabled flag, all given at construction. Each method
 * returns a cold flow whose block captures this instance and runs only on collection. The
 * authentication call also passes its own checkout argument, which can differ from the stored one.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.delivery.Checkout;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;
import kotlinx.coroutines.flow.FlowKt;

public final class AddPaymentMethodTokenAuthnRepositoryImpl implements AddPaymentMethodRepository {
    public final Checkout checkout;
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;
    public final boolean enabled;

    public AddPaymentMethodTokenAuthnRepositoryImpl(Checkout checkout, Endpoints endpoints, RequestExecutor requestExecutor, boolean enabled) {
        // The three objects must be non-null or construction throws NullPointerException. The flag
        // is a primitive and cannot be null.
        checkout.getClass();
        endpoints.getClass();
        requestExecutor.getClass();
        this.checkout = checkout;
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
        this.enabled = enabled;
    }

    @Override
    public final Flow getPaymentTokenAuthnProvider(Checkout checkout) {
        // This checkout argument is checked separately from the stored one, and a null throws
        // before any flow is built.
        checkout.getClass();
        AddPaymentMethodTokenAuthnRepositoryImpl$getPaymentTokenAuthnProvider$1 block = new AddPaymentMethodTokenAuthnRepositoryImpl$getPaymentTokenAuthnProvider$1(this,
                checkout, null);
        return FlowKt.flow(block);
    }

    @Override
    public final Flow getPaymentMethodList() {
        AddPaymentMethodTokenAuthnRepositoryImpl$getPaymentMethodList$1 block = new AddPaymentMethodTokenAuthnRepositoryImpl$getPaymentMethodList$1(this,
                null);
        return FlowKt.flow(block);
    }

    @Override
    public final Flow getPaymentMethodProvider() {
        AddPaymentMethodTokenAuthnRepositoryImpl$getPaymentMethodProvider$1 block = new AddPaymentMethodTokenAuthnRepositoryImpl$getPaymentMethodProvider$1(this,
                null);
        return FlowKt.flow(block);
    }
}
