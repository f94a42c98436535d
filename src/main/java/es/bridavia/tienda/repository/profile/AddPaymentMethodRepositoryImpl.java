/*
 * Implements the payment-method contract with cold flows. Each method wraps this repository, plus
 * the checkout for the authentication call, in a block that runs only when the flow is collected.
 * The tokenization operative, endpoints and request executor are kept as fields for those blocks.
 * The constructor null-checks the endpoints and executor but not the operative.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.delivery.Checkout;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;
import kotlinx.coroutines.flow.FlowKt;

public final class AddPaymentMethodRepositoryImpl implements AddPaymentMethodRepository {
    public final TokenizationOperative tokenizationOperative;
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;

    public AddPaymentMethodRepositoryImpl(TokenizationOperative tokenizationOperative, Endpoints endpoints, RequestExecutor requestExecutor) {
        endpoints.getClass();
        requestExecutor.getClass();
        this.tokenizationOperative = tokenizationOperative;
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
    }

    @Override
    public final Flow getPaymentTokenAuthnProvider(Checkout checkout) {
        // The checkout is checked here, so a null fails at call time instead of when the flow is
        // later collected.
        checkout.getClass();
        AddPaymentMethodRepositoryImpl$getPaymentTokenAuthnProvider$1 block = new AddPaymentMethodRepositoryImpl$getPaymentTokenAuthnProvider$1(this,
                checkout, null);
        return FlowKt.flow(block);
    }

    @Override
    public final Flow getPaymentMethodList() {
        AddPaymentMethodRepositoryImpl$getPaymentMethodList$1 block = new AddPaymentMethodRepositoryImpl$getPaymentMethodList$1(this,
                null);
        return FlowKt.flow(block);
    }

    @Override
    public final Flow getPaymentMethodProvider() {
        AddPaymentMethodRepositoryImpl$getPaymentMethodProvider$1 block = new AddPaymentMethodRepositoryImpl$getPaymentMethodProvider$1(this,
                null);
        return FlowKt.flow(block);
    }
}
