/*
 * Fetches the payment method list as a cold flow that runs again on each collection. The
 * constructor does not null-check its arguments.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;
import kotlinx.coroutines.flow.FlowKt;

public final class ChangePaymentMethodRepositoryImpl {
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;

    public ChangePaymentMethodRepositoryImpl(RequestExecutor requestExecutor, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
    }

    public final Flow getPaymentMethodList() {
        ChangePaymentMethodRepositoryImpl$getPaymentMethodList$1 block = new ChangePaymentMethodRepositoryImpl$getPaymentMethodList$1(this,
                null);
        return FlowKt.flow(block);
    }
}
