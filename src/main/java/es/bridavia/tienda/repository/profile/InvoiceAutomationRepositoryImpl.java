/*
 * Switches invoice automation for an id as a cold flow that runs on collection.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;
import kotlinx.coroutines.flow.FlowKt;

public final class InvoiceAutomationRepositoryImpl {
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;

    public InvoiceAutomationRepositoryImpl(RequestExecutor requestExecutor, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
    }

    public final Flow setInvoiceAutomation(String id, boolean enabled) {
        // A null id throws at call time. The enabled flag is a primitive and passes as is.
        id.getClass();
        InvoiceAutomationRepositoryImpl$setInvoiceAutomation$1 block = new InvoiceAutomationRepositoryImpl$setInvoiceAutomation$1(enabled,
                id, this, null);
        return FlowKt.flow(block);
    }
}
