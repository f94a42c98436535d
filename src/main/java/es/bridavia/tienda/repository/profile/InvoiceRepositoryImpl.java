/*
 * Fetches invoice options as a cold flow built from this repository, which runs again on every
 * collection.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;
import kotlinx.coroutines.flow.FlowKt;

public final class InvoiceRepositoryImpl {
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;

    public InvoiceRepositoryImpl(RequestExecutor requestExecutor, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
    }

    public final Flow getInvoiceOptions() {
        InvoiceRepositoryImpl$getInvoiceOptions$1 block = new InvoiceRepositoryImpl$getInvoiceOptions$1(this, null);
        return FlowKt.flow(block);
    }
}
