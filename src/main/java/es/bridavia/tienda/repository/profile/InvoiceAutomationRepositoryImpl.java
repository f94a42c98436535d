package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

import network.RequestExecutor;

public final class InvoiceAutomationRepositoryImpl {
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;

    public InvoiceAutomationRepositoryImpl(RequestExecutor requestExecutor, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
    }

    /**
     * id must be non-null. enabled is a primitive and is passed to the block first.
     */
    public final f0_2 setInvoiceAutomation(String id, boolean enabled) {
        id.getClass();
        InvoiceAutomationRepositoryImpl$setInvoiceAutomation$1 block = new InvoiceAutomationRepositoryImpl$setInvoiceAutomation$1(enabled,
                id, this, null);
        return new f0_2(block);
    }
}
